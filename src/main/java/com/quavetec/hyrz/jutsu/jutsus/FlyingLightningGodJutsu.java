/*
 * Teleports the caster to a FlyingLightningGodKunaiEntity. On the client, begin checks chakra and
 * sends the release packet. On the server, serverDo scans for entities within 40, picks the
 * nearest kunai in front of the player, and moves the player there. If the player is crouching, it
 * also moves nearby living entities from the starting spot. Particle packets for the departure
 * point go back to the caster alone.
 */
package com.quavetec.hyrz.jutsu.jutsus;

import com.quavetec.hyrz.client.hud.NinjaLocalInfo;
import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.entity.entities.item.FlyingLightningGodKunaiEntity;
import com.quavetec.hyrz.helper.SelectHelper;
import com.quavetec.hyrz.jutsu.JutsuSuperClass;
import com.quavetec.hyrz.jutsu.JutsuType;
import com.quavetec.hyrz.networking.ModNetwork;
import com.quavetec.hyrz.networking.packet.CallClientRenderParticlePacket;
import com.quavetec.hyrz.publicpool.ComponentPool;
import com.quavetec.hyrz.publicpool.NetworkPacketPool;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 距离瞬移
 */
public class FlyingLightningGodJutsu extends JutsuSuperClass {

    public FlyingLightningGodJutsu(int damage, int chakra, String combination, String key) {
        super(damage, chakra, JutsuType.INSTANT, Component.m_237115_("llpswhyrz.jutsu.type.flying_lightning_godutsu").m_130940_(ChatFormatting.GOLD), combination, key);
    }

    @Override
    public boolean begin() {
        // The selfAction flag set below is never cleared in this class, so a second begin runs the
        // exit branch until the base class resets it.
        if(selfAction){
            exit();
            player.m_5661_(ComponentPool.closeComponent,true);
            return false;
        }
        int nowChakra = NinjaLocalInfo.Instance().nowChakra;
        if(nowChakra<Math.abs(needChakraValue)){
            player.m_5661_(ComponentPool.chakraInsufficient,true);
            ModSounds.playSound(player,world, ModSounds.JUTSU_FAIL);
            exit();
            return false;
        }
        selfAction=true;
        ModSounds.playSound(player,world, ModSounds.JUTSU_CAST);
        if(jutsuComponent !=null){
            player.m_5661_(jutsuComponent,true);
        }
        ModNetwork.sendToServer(NetworkPacketPool.getReleaseJutsuPacketFun(key,false));
        return true;
    }

    @Override
    public void serverDo(ServerPlayer player, ServerLevel world) {
        List<Entity> entities = SelectHelper.getAllEntitiesAround(world,player.m_20185_(),player.m_20186_(),player.m_20189_(),40);
        // With nothing in range the method returns before any chakra is spent.
        if (entities==null||entities.size()<=0){
            return;
        }
        // Chakra is charged as soon as the range holds any entity, before it is known whether a
        // usable kunai exists.
        serverUseChakra(player);
        // When the only entity in range is a kunai, the player goes straight to it and
        // isEntityInPlayerView is not checked.
        if (entities.size()==1&&entities.get(0)!=null&&entities.get(0) instanceof FlyingLightningGodKunaiEntity){
            player.m_6021_(entities.get(0).m_20185_(),entities.get(0).m_20186_(),entities.get(0).m_20189_());
            return;
        }
        double distance = 0;
        FlyingLightningGodKunaiEntity kunai=null;
        // The start position is saved before the teleport, because both the crouch pull and the
        // particles use where the player left from.
        double x=player.m_20185_();
        double y=player.m_20186_();
        double z=player.m_20189_();
        // This loop keeps the closest kunai that passes the view test. Example: kunai at 12 and 7
        // blocks, both in view, leaves the one at 7.
        for (int i = 0; i < entities.size(); i++) {
            Entity entity = entities.get(i);
            if (entity==null)return;
            if (entity instanceof FlyingLightningGodKunaiEntity candidate&&isEntityInPlayerView(player,candidate)){
                if (kunai==null){
                    distance = player.m_20182_().m_82554_(candidate.m_20182_());
                    kunai=candidate;
                }
                else {
                    if (distance>player.m_20182_().m_82554_(candidate.m_20182_())){
                        distance = player.m_20182_().m_82554_(candidate.m_20182_());
                        kunai=candidate;
                    }
                }
            }
        }
        if (kunai!=null) {
            // The crouch state and the level are read before m_6021_ moves the player.
            boolean isCrouching = player.m_6047_();
            Level level = player.m_9236_();
            player.m_6021_(kunai.m_20185_(),kunai.m_20186_(),kunai.m_20189_());
            if (isCrouching){
                // Gathers entities within 4 of the old position rather than the new one, so the
                // caster's companions follow to the kunai.
                List<LivingEntity> nearbyEntities = SelectHelper.getEntitiesAround(level,x,y,z,4);
                if (nearbyEntities!=null&&nearbyEntities.size()>=1) {
                    for (int i = 0; i < nearbyEntities.size(); i++) {
                        LivingEntity livingEntity = nearbyEntities.get(i);
                        // The caster is skipped by comparing m_20148_ values, because the player
                        // may also be in the list.
                        if (livingEntity!=null&&!livingEntity.m_20148_().equals(player.m_20148_()))livingEntity.m_6021_(kunai.m_20185_(),kunai.m_20186_(),kunai.m_20189_());
                    }
                }
            }
        }
        if (kunai!=null){
            // The packet goes only to the casting player, so other players are not sent these
            // particles.
            CallClientRenderParticlePacket packet = NetworkPacketPool.getCallClientRenderParticlePacketFun(CallClientRenderParticlePacket.FLY_LIGHTNING_GOD_PARTICLE,x,y,z,0,0,0,1);
            ModNetwork.sendToPlayer(packet,player);
            Random random = new Random();
            // Sends nine more particles scattered around the start: x and z offsets in [-1.5,
            // 1.5), y offset in [0, 1), each with the 0.4 value in the fifth motion slot.
            for (int i = 0; i < 9; i++){
                double offX = (random.nextDouble()-0.5)*3;
                double offY = random.nextDouble();
                double offZ = (random.nextDouble()-0.5)*3;
                packet = NetworkPacketPool.getCallClientRenderParticlePacketFun(CallClientRenderParticlePacket.FLY_LIGHTNING_GOD_PARTICLE_1,x+offX,y+offY,z+offZ,0,0.4000000059604645D,0,1);
                ModNetwork.sendToPlayer(packet,player);
            }
        }
    }

    /**
     * Both vectors are unit length, so the dot product is the cosine of the angle between the look
     * direction and the direction to the target. Requiring more than 0.4 accepts targets within
     * about 66 degrees of the line of sight.
     */
    private boolean isEntityInPlayerView(ServerPlayer player, Entity targetEntity) {
        Vec3 playerPos = new Vec3(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_()); // 玩家的坐标 + 眼睛高度
        Vec3 playerLookVec = player.m_20154_(); // 玩家的视线方向向量
        // 获取目标实体的坐标
        Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_());
        // 计算从玩家到物体的向量
        Vec3 toTargetVec = targetPos.m_82546_(playerPos);
        // 归一化这个向量
        toTargetVec = toTargetVec.m_82541_();
        // 如果点积结果为负数，则物体不在玩家前方
        double dotProduct = toTargetVec.m_82526_(playerLookVec);
        return dotProduct > 0.4; // 根据夹角来调整检测范围
    }
}
