/*
 * Doubles an entity's attack and triples its speed while this timed talent runs, then divides both
 * back when it ends. The server and client hooks each do the same work, and the server start also
 * plays a sound at the entity's position. Each step reads the stored value through
 * GetLivingDataHelper, scales it, writes it back, and passes the new speed to the entity through
 * m_7910_.
 */
package com.quavetec.hyrz.susanootalent;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.helper.playerdata.GetLivingDataHelper;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// 发狂 攻击翻倍，速度三倍
public class RageTalent extends SusanooTalentSuperParent{
    /**
     * Uses the two-argument parent constructor, so this is a loop talent and both durations given
     * in seconds become ticks.
     */
    public RageTalent(int loopSecond, int coolingSecond) {
        super(loopSecond, coolingSecond);

    }

    @Override
    public void serverInit(LivingEntity entityInitiative) {
            Level world = entityInitiative.m_9236_();
            ModSounds.serverPlaySound(entityInitiative.m_20185_(), entityInitiative.m_20186_(), entityInitiative.m_20189_(), world, ModSounds.SUSANOO_USE_ACTIVITY.get(), 0.5f, 4.0f);
            double attack = GetLivingDataHelper.getAttack(entityInitiative);
            attack = attack * 2;
            GetLivingDataHelper.setAttack(entityInitiative, attack);

        // Speed is held as a float, so the value saved back and passed to m_7910_ is float-rounded
        // even though the helper returns a wider type.
        float speed = (float) GetLivingDataHelper.getSpeed(entityInitiative);
        speed = speed * 3;
        GetLivingDataHelper.setSpeed(entityInitiative,speed);
        entityInitiative.m_7910_(speed);
    }

    @Override
    public void clientInit(LivingEntity entityInitiative) {
        // Repeats the server scaling without the sound, so the client's stored attack and speed
        // follow the same values.
        double attack = GetLivingDataHelper.getAttack(entityInitiative);
        attack = attack * 2;
        GetLivingDataHelper.setAttack(entityInitiative, attack);

        float speed = (float) GetLivingDataHelper.getSpeed(entityInitiative);
        speed = speed * 3;
        GetLivingDataHelper.setSpeed(entityInitiative,speed);
        entityInitiative.m_7910_(speed);
    }

    // 结束时恢复攻击和速度
    @Override
    public void serverOver(LivingEntity entityInitiative) {
        // Divides whatever values are current, so they return to the start only if nothing else
        // changed them in between: attack 5 becomes 10, then 5 again, and speed 0.1 becomes 0.3,
        // then about 0.1.
        double attack = GetLivingDataHelper.getAttack(entityInitiative);
        attack = attack / 2;
        GetLivingDataHelper.setAttack(entityInitiative, attack);

        float speed = (float) GetLivingDataHelper.getSpeed(entityInitiative);
        speed = speed / 3;
        GetLivingDataHelper.setSpeed(entityInitiative,speed);
        entityInitiative.m_7910_(speed);
    }

    @Override
    public void clientOver(LivingEntity entityInitiative) {
        double attack = GetLivingDataHelper.getAttack(entityInitiative);
        attack = attack / 2;
        GetLivingDataHelper.setAttack(entityInitiative, attack);
        float speed = (float) GetLivingDataHelper.getSpeed(entityInitiative);
        speed = speed / 3;
        GetLivingDataHelper.setSpeed(entityInitiative,speed);
        entityInitiative.m_7910_(speed);
    }
}
