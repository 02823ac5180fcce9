/*
 * Provides one static helper that returns a DamageSource built from the given living entity.
 */
package com.quavetec.hyrz.helper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class GameHelper {

    public static DamageSource getMobDamageSource(LivingEntity self) {
        // The entity starts the call chain and is also passed to the final call.
        return self.m_9236_().m_269111_().m_269333_(self);
    }
}
