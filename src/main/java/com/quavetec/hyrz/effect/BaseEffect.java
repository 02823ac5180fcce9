/*
 * A MobEffect base whose per-tick check is routed to canApplyEffect. Since canApplyEffect returns
 * false unless a subclass overrides it, the tick effect does not run by default.
 */
package com.quavetec.hyrz.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BaseEffect extends MobEffect {
    public BaseEffect(MobEffectCategory type, int color, boolean isInstant) {
        super(type, color);
    }

    // 每一刻是否执行效果，交给子类决定
    @Override
    public boolean m_6584_(int remainingTicks, int level) {
        return canApplyEffect(remainingTicks, level);
    }

    // 默认不执行周期效果（神威、等待死亡等效果只在添加与移除时起作用）
    protected boolean canApplyEffect(int remainingTicks, int level) {
        return false;
    }
}
