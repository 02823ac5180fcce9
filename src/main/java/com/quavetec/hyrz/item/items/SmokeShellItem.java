/*
 * Defines an item that makes a ring of particle bursts around the player when its m_7203_ override
 * runs, then takes one from the held stack, passes the item and 40 to m_36335_().m_41524_ and
 * gives the player a MobEffects.f_19609_ instance. The particles are sent only when world.f_46443_
 * is false, through a ServerLevel cast. The stack, m_36335_ and effect steps run on every call. A
 * fixed translation key supplies its single tooltip line.
 */
package com.quavetec.hyrz.item.items;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SmokeShellItem extends Item {
    public SmokeShellItem(Item.Properties builder) {
        super(builder);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // This stack is read once, before any change, and the same object is shrunk and returned
        // at the end.
        ItemStack itemstack = player.m_21120_(hand);
        // The ServerLevel cast below relies on this check, so the particle calls run only when
        // f_46443_ is false.
        if (!world.f_46443_){
            ServerLevel serverLevel = (ServerLevel) world;
            // First set of five: each call sends 20 of f_123777_ with zero offsets and 0.05 as its
            // last argument, at m_20186_ height, at the player's m_20185_/m_20189_ point and at
            // plus and minus 1 on each of those two axes.
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_()+1, player.m_20186_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_()-1, player.m_20186_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_(), player.m_20189_()+1, 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20186_(), player.m_20189_()-1, 20, 0.0D, 0.0D, 0.0D, 0.05D);

            // Second set repeats the pattern at m_20188_ height, and only this centre call uses
            // 0.2 instead of 0.05; with 20 per call, the ten calls ask for 200 particles in all.
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.2D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_()+1, player.m_20188_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_()-1, player.m_20188_(), player.m_20189_(), 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20188_(), player.m_20189_()+1, 20, 0.0D, 0.0D, 0.0D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123777_, player.m_20185_(), player.m_20188_(), player.m_20189_()-1, 20, 0.0D, 0.0D, 0.0D, 0.05D);
        }

        // This sits outside the f_46443_ branch, so the stack loses one item whichever way that
        // check went.
        itemstack.m_41774_(1);
        player.m_36335_().m_41524_(this, 40);
        // The effect lasts 100 at amplifier 5, and the two false flags go to the ambient and
        // visible arguments of the MobEffectInstance constructor.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 5, false, false));

        return InteractionResultHolder.m_19090_(itemstack);
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.llpswhyrz.smokeshellitem.tooltip"));
    }
}
