package de.belderen.varo;

/**
 * A request from one player to another to form a team, with the time it was sent in
 * milliseconds.
 */
public class TeamRequest {

    private String from;
    private String to;
    /**
     * The request is kept as sent, and nothing here checks its age.
     */
    private long timestamp;

    public TeamRequest(String from, String to, long timestamp) {
        this.from = from;
        this.to = to;
        this.timestamp = timestamp;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
