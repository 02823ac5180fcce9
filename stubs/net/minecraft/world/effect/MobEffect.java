// Stand-in for net.minecraft.world.effect.MobEffect: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    String name;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    // applyEffectTick: the effect's work on each due tick (plain effects do nothing here)
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    // isDurationEffectTick: whether the effect works on this tick
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    // getColor
    public int m_19484_() {
        return color;
    }

    // isBeneficial
    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    // addAttributeModifier: the effect adds this modifier (scaled by amplifier) while it is active
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "Effect modifier", amount, operation));
        return this;
    }

    // removeAttributeModifiers: called when the effect leaves the entity
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(e.getKey());
            if (instance != null) {
                instance.m_22130_(e.getValue());
            }
        }
    }

    // addAttributeModifiers: called when the effect is added (or its amplifier changes)
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(e.getKey());
            if (instance != null) {
                AttributeModifier base = e.getValue();
                instance.m_22130_(base);
                instance.m_22118_(new AttributeModifier(base.m_22209_(), this + " " + amplifier,
                        m_7048_(amplifier, base), base.m_22217_()));
            }
        }
    }

    // getAttributeModifierValue
    public double m_7048_(int amplifier, AttributeModifier modifier) {
        return modifier.m_22218_() * (double) (amplifier + 1);
    }

    @Override
    public String toString() {
        return name != null ? name : getClass().getSimpleName();
    }
}
