// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

// Path finding is a straight line: the navigation steers the mob's move control at its target until it is reached.
public abstract class PathNavigation {
    // mob
    protected final Mob f_26494_;
    // level
    protected final Level f_26495_;
    // speedModifier
    protected double f_26497_;
    private Entity targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private boolean done = true;
    private boolean canFloat;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    // moveTo (a point)
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.f_26497_ = speed;
        this.done = reached();
        return !done;
    }

    // moveTo (an entity, followed as it moves)
    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null) {
            return false;
        }
        this.targetEntity = entity;
        this.f_26497_ = speed;
        this.done = reached();
        return !done;
    }

    // isDone
    public boolean m_26571_() {
        return done;
    }

    // stop
    public void m_26573_() {
        this.done = true;
        this.targetEntity = null;
    }

    // setCanFloat
    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    // tick: steer at the target until within reach
    public void m_7638_() {
        if (done) {
            return;
        }
        if (targetEntity != null) {
            if (!targetEntity.m_6084_() || targetEntity.m_9236_() != f_26494_.m_9236_()) {
                m_26573_();
                return;
            }
            targetX = targetEntity.m_20185_();
            targetY = targetEntity.m_20186_();
            targetZ = targetEntity.m_20189_();
        }
        if (reached()) {
            m_26573_();
            return;
        }
        f_26494_.m_21566_().m_6849_(targetX, targetY, targetZ, f_26497_);
    }

    // distance within which the target counts as reached
    protected double reach() {
        return 0.5D;
    }

    // whether the vertical distance counts (it does for fliers)
    protected boolean usesVerticalDistance() {
        return false;
    }

    private boolean reached() {
        double dx = targetX - f_26494_.m_20185_();
        double dz = targetZ - f_26494_.m_20189_();
        double dy = usesVerticalDistance() ? targetY - f_26494_.m_20186_() : 0.0D;
        if (targetEntity != null) {
            dx = targetEntity.m_20185_() - f_26494_.m_20185_();
            dz = targetEntity.m_20189_() - f_26494_.m_20189_();
            dy = usesVerticalDistance() ? targetEntity.m_20186_() - f_26494_.m_20186_() : 0.0D;
        }
        double r = reach();
        return dx * dx + dy * dy + dz * dz < r * r;
    }
}
