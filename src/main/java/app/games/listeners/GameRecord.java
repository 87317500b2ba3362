/*
 * Mutable record: label, score, attempts from zero, not yet finished.
 */
package app.games.listeners;

public class GameRecord {
    public String label;
    public int score;
    public int attempts = 0;
    public boolean finished = false;
}
