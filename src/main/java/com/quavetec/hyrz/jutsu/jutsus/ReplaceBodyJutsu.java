/*
 * Swaps places with one of the caster's own clones, or failing that, teleports the caster to a
 * random spot and leaves a stick behind. On the client it toggles: begin with selfAction false
 * checks chakra, sets selfAction and returns true, and each update then sends a release packet.
 * Calling begin again with selfAction true exits and shows closeComponent. On the server, serverDo
 * first looks within 10 for an OtherBodyEntity or SpareBodyEntity whose m_269323_() UUID matches
 * the caster's, and swaps position and rotation with the first match at no chakra cost. Only when
 * none matches does it spend chakra on randomTeleportPlayer.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.capacity.NinjaPowerManager;
import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.biology.OtherBodyEntity;
import com.quavetec.hyrz.entity.entities.biology.SpareBodyEntity;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class ReplaceBodyJutsu extends JutsuSuperClass {

    public ReplaceBodyJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.replacebody").m_130940_(ChatFormatting.BLUE), combination, key);
    }

    @Override
    public boolean begin() {
        if(selfAction){
            exit();
            player.m_5661_(ComponentPool.closeComponent, true);
            return false;
        }
        if(NinjaLocalInfo.Instance().nowChakra < Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        selfAction = true;
        ModSounds.playSound(player, world, ModSounds.CLONE_POOF);
        if(jutsuComponent != null) player.m_5661_(jutsuComponent, true);
        return true;
    }

    @Override
    public void update() {
        // While active, every update call sends the release packet, so the server runs serverDo
        // once per update.
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key, false));
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        List<LivingEntity> list = SelectHelper.getEntitiesAround(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), 10.0);
        // The list is checked for null and emptiness first; entities of neither clone type, or
        // with another owner, fall through to the next one.
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); ++i) {
                LivingEntity livingEntity = list.get(i);
                if(livingEntity instanceof OtherBodyEntity otherBodyEntity){
                    // Ownership is compared by UUID, and a clone whose m_269323_() is null is
                    // skipped.
                    if(otherBodyEntity.m_269323_() != null && otherBodyEntity.m_269323_().m_20148_().equals(player.m_20148_())){
                        // The caster's position and both rotations are saved before m_6021_ moves
                        // the caster; without this the clone would receive the already-changed
                        // values.
                        Vec3 pos = player.m_20182_();
                        float xrot = player.m_146909_();
                        float yrot = player.m_146908_();
                        player.m_6021_(otherBodyEntity.m_20182_().f_82479_, otherBodyEntity.m_20182_().f_82480_, otherBodyEntity.m_20182_().f_82481_);
                        player.m_146926_(otherBodyEntity.m_146909_());
                        player.m_146922_(otherBodyEntity.m_146908_());
                        otherBodyEntity.m_146884_(pos);
                        otherBodyEntity.m_146926_(xrot);
                        otherBodyEntity.m_146922_(yrot);
                        // Returning here allows at most one swap per call and spends no chakra on
                        // it.
                        return;
                    }
                }
                if(livingEntity instanceof SpareBodyEntity spareBodyEntity){
                    if(spareBodyEntity.m_269323_() != null && spareBodyEntity.m_269323_().m_20148_().equals(player.m_20148_())){
                        Vec3 pos = player.m_20182_();
                        float xrot = player.m_146909_();
                        float yrot = player.m_146908_();
                        player.m_6021_(spareBodyEntity.m_20182_().f_82479_, spareBodyEntity.m_20182_().f_82480_, spareBodyEntity.m_20182_().f_82481_);
                        player.m_146926_(spareBodyEntity.m_146909_());
                        player.m_146922_(spareBodyEntity.m_146908_());
                        spareBodyEntity.m_146884_(pos);
                        spareBodyEntity.m_146926_(xrot);
                        spareBodyEntity.m_146922_(yrot);
                        return;
                    }
                }
            }
        }
        // This gate uses the server's own chakra value, separate from the client check in begin.
        if (NinjaPowerManager.getNowChakra(player) < Math.abs(needChakraValue)) return;
        Vec3 position = player.m_20182_();
        // Both points are captured before the teleport, so the particles and the stick mark the
        // spot the caster left.
        Vec3 vec3 = player.m_20299_(1.0f);

        boolean result = randomTeleportPlayer(player);
        // Chakra is charged whether or not a destination was found, so a failed attempt costs the
        // same as a successful one.
        NinjaPowerManager.useChakra(player, needChakraValue);
        if(!result){
            player.m_5661_(ComponentPool.defeatedComponent, true);
            ModSounds.playSound(player, world, ModSounds.JUTSU_FAIL);
            return;
        }

        // The stick drops 0.1 above the m_20299_(1.0f) point taken before the teleport.
        CreateStick(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, player);

        world.m_8767_(ParticleTypes.f_123796_, position.f_82479_, position.f_82480_ + 0.1f, position.f_82481_, 35, 0.0D, 0.0D, 0.0D, 0.6f);
        // The vanilla effect lasts 100 ticks (5 seconds) at amplifier 5, its sixth level, with
        // ambient and visible both false.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 5, false, false));

    }

    public boolean randomTeleportPlayer(ServerPlayer player) {
        // Up to 16 candidates are tried; x and z shift by (r - 0.5) * 25 with r from m_188500_(),
        // so r = 0.9 shifts by +10, and y shifts by m_188503_(16) - 8, so a roll of 3 gives -5.
        for(int i = 0; i < 16; ++i) {
            double x = player.m_20185_() + (player.m_217043_().m_188500_() - 0.5D) * 25.0D;
            double y = player.m_20186_() + (player.m_217043_().m_188503_(16) - 8);
            // The candidate y is clamped between the level's m_141937_() and m_141937_() +
            // m_143344_() - 1, and the cast to ServerLevel relies on the caster being a
            // ServerPlayer.
            y = Mth.m_14008_(y, player.m_9236_().m_141937_(), player.m_9236_().m_141937_() + ((ServerLevel) player.m_9236_()).m_143344_() - 1);
            double z = player.m_20189_() + (player.m_217043_().m_188500_() - 0.5D) * 25.0D;
            // The inner if has no braces and belongs to this one: a candidate for which m_20275_
            // returns 72 has a root of about 8.49 and is skipped without an attempt, while 100
            // gives exactly 10 and is tried.
            if (Math.sqrt(player.m_20275_(x, y, z)) >= 10)
            if (player.m_20984_(x, y, z, false)) return true;
        }
        // Reached after all 16 candidates were rejected or failed; the caller then shows
        // defeatedComponent and plays the fail sound.
        return false;
    }

    private void CreateStick(double x, double y, double z, ServerPlayer player){
        // A single vanilla item stack is created and spawned as a loose item entity in the
        // caster's level.
        ItemStack stickStack = new ItemStack(Items.f_42398_, 1);
        ItemEntity itemEntity = new ItemEntity(player.m_9236_(), x, y + 0.1f, z, stickStack);
        player.m_9236_().m_7967_(itemEntity);
    }

}
