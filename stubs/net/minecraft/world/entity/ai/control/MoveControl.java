// Stand-in for net.minecraft.world.entity.ai.control.MoveControl: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Walks a mob straight at the wanted point: turns it there and gives it forward input (its speed), which the
// living entity's travel turns into motion. Without a wanted point the input is dropped.
public class MoveControl {
    // mob
    protected final Mob f_24974_;
    // wantedX, wantedY, wantedZ
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    // speedModifier
    protected double f_24978_;
    // operation
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    // setWantedPosition: asks for a move toward the point on the next tick
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        this.f_24981_ = Operation.MOVE_TO;
    }

    // tick
    public void m_8126_() {
        boolean jump = false;
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            double dx = f_24975_ - f_24974_.m_20185_();
            double dy = f_24976_ - f_24974_.m_20186_();
            double dz = f_24977_ - f_24974_.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                f_24974_.f_20902_ = 0.0F;
                f_24974_.m_6862_(false);
                return;
            }
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            f_24974_.m_146922_(rotlerp(f_24974_.m_146908_(), yaw, 90.0F));
            f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
            // a block higher right ahead: jump up
            jump = dy > 0.6D && dx * dx + dz * dz < 1.0D;
        } else {
            f_24974_.f_20902_ = 0.0F;
        }
        f_24974_.m_6862_(jump);
    }

    protected static float rotlerp(float from, float to, float max) {
        float delta = (to - from) % 360.0F;
        if (delta >= 180.0F) {
            delta -= 360.0F;
        }
        if (delta < -180.0F) {
            delta += 360.0F;
        }
        delta = Math.max(-max, Math.min(max, delta));
        return from + delta;
    }

    public enum Operation {
        WAIT,
        MOVE_TO;
    }
}
