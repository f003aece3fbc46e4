package de.belderen.varo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeamTest extends PluginTest {

    @Test
    void teamRequestRequestsAcceptAndLeave() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        server.command(alex, "/team Bob");
        assertEquals(plugin.prefix + "§7Neue Team-Anfrage von §3Alex§7!", last(bob));
        server.command(bob, "/team requests");
        // A request that is just sent is listed with an age of 0 minutes.
        assertTrue(got(bob, "§7Anfrage 1: §3Alex§7 - vor 0 Minuten."));
        server.command(bob, "/team accept Alex");
        // Accepting pairs both names, so looking up Alex gives Bob.
        assertEquals("Bob", Team.getPartner("Alex"));
        assertEquals(plugin.prefix + "§7Du bist nun mit §3Bob§7 in einem Team.", last(alex));
        server.command(alex, "/team leave");
        assertFalse(Team.hasTeam("Bob"));
        // When one member leaves, the partner loses the team too and is told so.
        assertTrue(got(bob, "Du wurdest aus deinem Team entfernt."));
    }

    @Test
    void selectorItemsOpenTheMenuSendRequestsListThemAndLeave() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        server.use(alex, 1);
        // Slot 0 holds Bob although Alex joined first, so the menu Alex opens does not list Alex.
        assertEquals("Bob", alex.getOpenInventory().getItem(0).getItemMeta().getDisplayName());
        server.click(alex, 0);
        // Clicking a head sends the request and closes the menu, so nothing stays open.
        assertNull(alex.getOpenInventory());
        assertTrue(got(bob, "Neue Team-Anfrage von §3Alex"));
        server.use(bob, 7);
        assertTrue(got(bob, "§7Anfrage 1: §3Alex"));
        server.command(bob, "/team accept Alex");
        server.use(bob, 4);
        // The slot 4 item leaves the team, as /team leave does.
        assertFalse(Team.hasTeam("Bob"));
        // The menu holds 54 heads; the others beyond them are left out.
        for (int i = 0; i < 54; i++)
            server.join("Player" + i);
        server.use(alex, 1);
        // Alex sees Bob and Player0 to Player53, which is 55 heads. Slot 0 is Bob, so slot 53 is
        // Player52, and Player53 does not fit.
        assertEquals("Player52", alex.getOpenInventory().getItem(53).getItemMeta().getDisplayName());
    }

    @Test
    void protectChestLocksTheChestLookedAtForTheTeam() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Player carl = server.join("Carl");
        team(alex, bob);
        server.chest(10, 64, 10);
        server.look(alex, 10, 64, 10);
        server.command(alex, "/sichern Bob");
        assertTrue(got(alex, "§7Team-Kisten für dich und §3Bob§7 erfolgreich gesichert!"));
        // Carl is not on the team, so opening the locked chest fails and he is told why.
        assertFalse(server.open(carl, 10, 64, 10));
        assertEquals(plugin.prefix + "§7Diese Truhe ist gesichert.", last(carl));
        server.open(bob, 10, 64, 10);
        // Bob is the named partner, so he opens the chest without the locked message.
        assertFalse(got(bob, "Diese Truhe ist gesichert."));
        // An admin needs no team, and the command has its English name too.
        Player admin = admin("Admin");
        server.chest(12, 64, 10);
        server.look(admin, 12, 64, 10);
        // Zed never joined, yet the admin's lock still succeeds.
        server.command(admin, "/protectchest Zed");
        assertTrue(got(admin, "erfolgreich gesichert!"));
    }

    @Test
    void aRefusedRequestStillStartsTheOneMinuteWait() {
        Player carl = server.join("Carl");
        server.join("Bob");
        server.command(carl, "/team Carl");
        // Asking oneself is refused with its own message.
        assertEquals(plugin.prefix + "§7Du kannst nicht mit dir selbst in ein Team gehen.", last(carl));
        server.command(carl, "/team Bob");
        // The refused self-request already started the wait, so the next request, to Bob, is held
        // back.
        assertEquals(plugin.prefix + "§7Bitte warte noch ein paar Sekunden, bevor du erneut eine Anfrage versendest.", last(carl));
    }

    @Test
    void aRequestToANameInOtherCaseIsListedAndAcceptedButTheChestPartnerMustMatch() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        server.command(alex, "/team bob");
        server.command(bob, "/team requests");
        assertTrue(got(bob, "§7Anfrage 1: §3Alex"));
        // Lower-case names still find the request and form the team under the players' own names.
        server.command(bob, "/team accept alex");
        assertEquals("Bob", Team.getPartner("Alex"));
        server.chest(10, 64, 10);
        server.look(alex, 10, 64, 10);
        server.command(alex, "/sichern bob");
        // The partner name for a chest is compared exactly, so "bob" is refused although the
        // partner is Bob.
        assertEquals(plugin.prefix + "§7Der Spieler §3bob §7ist nicht dein Team-Partner.", last(alex));
    }

    @Test
    void aRequestIsNotAcceptedOnceItsSenderHasATeam() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        Player carl = server.join("Carl");
        server.command(alex, "/team Bob");
        // Alex gains a team after sending the request, which makes the pending request stale.
        team(carl, alex);
        server.command(bob, "/team accept Alex");
        assertFalse(Team.hasTeam("Bob"));
        // Bob stays without a team, and the refusal names the sender.
        assertEquals(plugin.prefix + "§3Alex§7 ist bereits in einem Team.", last(bob));
    }

    @Test
    void aTeamProtectsOneChestOnly() {
        Player alex = server.join("Alex");
        Player bob = server.join("Bob");
        team(alex, bob);
        server.chest(10, 64, 10);
        server.look(alex, 10, 64, 10);
        server.command(alex, "/sichern Bob");
        server.chest(12, 64, 10);
        server.look(bob, 12, 64, 10);
        server.command(bob, "/sichern Alex");
        // The first chest counts for both partners, so Bob cannot lock a second one.
        assertEquals(plugin.prefix + "§7Du hast bereits eine gesicherte Truhe mit deinem Team-Partner.", last(bob));
    }
}
