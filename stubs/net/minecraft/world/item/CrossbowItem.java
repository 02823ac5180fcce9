// Stand-in for net.minecraft.world.item.CrossbowItem: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    private static final int CHARGE_DURATION = 25;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    // isCharged
    public static boolean m_40932_(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("Charged");
    }

    // setCharged
    public static void m_40884_(ItemStack stack, boolean charged) {
        stack.m_41784_().m_128379_("Charged", charged);
    }

    // use: a charged crossbow fires (and is uncharged), an empty one starts charging
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_40932_(stack)) {
            m_40884_(stack, false);
            stack.m_41622_(1, player, p -> { });
            return InteractionResultHolder.m_19096_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    // releaseUsing: charged once it was held for the charge duration
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (m_8105_(stack) - timeLeft >= CHARGE_DURATION && !m_40932_(stack)) {
            m_40884_(stack, true);
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return CHARGE_DURATION + 3;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }
}
