/*
 * Holds one hero's position, facing and movement flags as a serializable record. fillStats
 * overwrites every movement field in one call. disconnect() sets a flag that nothing here clears.
 */
import java.io.Serializable;

public class HeroStats implements Serializable {

    public int id;
    public double x;
    public double y;
    public boolean jump;
    public boolean isOnGround;
    public boolean isStanding;
    public boolean isLeft;
    public boolean disconnect = false;

    public HeroStats() {
        x = 0;
    }

    public void fillStats(double x, double y, boolean jump, boolean isOnGround, boolean isStanding, boolean isLeft) {
        this.x = x;
        this.y = y;
        this.jump = jump;
        this.isOnGround = isOnGround;
        this.isStanding = isStanding;
        this.isLeft = isLeft;

    }

    /**
     * Marks this hero as leaving the game.
     */
    public void disconnect() {
        disconnect = true;
    }



}
