/*
 * Target goal for a tamed animal with an owner. Among the entities within radius of the animal, it
 * picks the living one nearest the owner that SelectHelper.isEntityInView says the owner sees and
 * that needNotDo does not exclude. m_8036_ stores that pick in f_26137_. m_8056_ then passes the
 * pick to m_6710_ and sets f_26138_ to 300 before the parent start runs. The goal claims only the
 * TARGET flag.
 */
package com.quavetec.hyrz.entity.entities.goals;

import com.quavetec.hyrz.helper.SelectHelper;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.level.Level;

public class GetOwnerLookTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    /**
     * The 8f default is always replaced by the constructor argument.
     */
    private float radius = 8f;

    public GetOwnerLookTargetGoal(TamableAnimal tameAnimal,float radius) {
        super(tameAnimal, true);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.tameAnimal = tameAnimal;
        this.radius = radius;
    }

    @Override
    public boolean m_8036_() {
        if (tameAnimal.m_21805_() == null) {// 没有主人时不寻找目标
            return false;
        }
        LivingEntity owner= tameAnimal.m_269323_();
        // A null from m_269323_ also ends the search, even after the m_21805_ check has passed.
        if(owner==null)
        {
            return false;
        }
        Level world = this.tameAnimal.m_9236_();

        // The search is centred on the animal, but candidates are ranked by their distance from
        // the owner.
        List<Entity> entities= SelectHelper.getAllEntitiesAround(world,this.tameAnimal.m_20185_(),this.tameAnimal.m_20186_(),this.tameAnimal.m_20189_(),radius);
        if(entities!=null&&entities.size()>0)
        {
            double distance=0d;
            LivingEntity resultEntity=null;
            for (int i = 0; i < entities.size(); i++) {
                Entity entity = entities.get(i);
                if(entity!=null&&!SelectHelper.needNotDo(tameAnimal,entity))
                {
                    if(entity instanceof LivingEntity livingEntity) {
                        if(SelectHelper.isEntityInView(owner,livingEntity))
                        {
                            if(resultEntity==null)
                            {
                                distance=owner.m_20182_().m_82554_(livingEntity.m_20182_());
                                resultEntity=livingEntity;
                            }
                            else{
                                double otherDistance=owner.m_20182_().m_82554_(livingEntity.m_20182_());
                                // The strict comparison keeps the earliest candidate on ties; with
                                // owner distances 5.0, 3.0 and 3.0, the first entity at 3.0 wins.
                                if(distance>otherDistance)
                                {
                                    distance=otherDistance;
                                    resultEntity=livingEntity;
                                }
                            }
                        }
                    }
                }
            }
            // With no candidate left after filtering, the goal does not run and f_26137_ keeps its
            // previous value.
            if(resultEntity!=null)
            {
                this.f_26137_=resultEntity;
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public void m_8056_() {
        if(this.f_26137_!=null)
        {
            this.tameAnimal.m_6710_(this.f_26137_);
        }
        else {
            this.tameAnimal.m_6710_(null);
        }
        this.f_26138_ = 300;
        super.m_8056_();
    }
}
