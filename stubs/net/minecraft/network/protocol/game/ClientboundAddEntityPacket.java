// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** Tells the client to add an entity: its id, uuid, type, position, motion, rotation and one int of extra data. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x;
    private final double y;
    private final double z;
    private final double xa;
    private final double ya;
    private final double za;
    private final float xRot;
    private final float yRot;
    private final float yHeadRot;
    private final int data;

    public ClientboundAddEntityPacket(Entity entity) {
        this(entity, 0);
    }

    public ClientboundAddEntityPacket(Entity entity, int data) {
        Vec3 motion = entity.m_20184_();
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.type = entity.m_6095_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
        this.xa = motion.f_82479_;
        this.ya = motion.f_82480_;
        this.za = motion.f_82481_;
        this.xRot = entity.m_146909_();
        this.yRot = entity.m_146908_();
        this.yHeadRot = entity.m_6080_();
        this.data = data;
    }

    public ClientboundAddEntityPacket(FriendlyByteBuf buf) {
        this.id = buf.m_130242_();
        this.uuid = buf.m_130259_();
        this.type = ForgeRegistries.ENTITY_TYPES.getValue(buf.m_130281_());
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.xRot = buf.readFloat();
        this.yRot = buf.readFloat();
        this.yHeadRot = buf.readFloat();
        this.data = buf.m_130242_();
        this.xa = buf.readDouble();
        this.ya = buf.readDouble();
        this.za = buf.readDouble();
    }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(this.type);
        buf.m_130130_(this.id);
        buf.m_130077_(this.uuid);
        buf.m_130085_(typeId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.xRot);
        buf.writeFloat(this.yRot);
        buf.writeFloat(this.yHeadRot);
        buf.m_130130_(this.data);
        buf.writeDouble(this.xa);
        buf.writeDouble(this.ya);
        buf.writeDouble(this.za);
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {
        listener.m_5620_(this);
    }

    /** getId */
    public int m_131496_() {
        return this.id;
    }

    /** getUUID */
    public UUID m_131499_() {
        return this.uuid;
    }

    /** getType */
    public EntityType<?> m_131508_() {
        return this.type;
    }

    /** getX */
    public double m_131500_() {
        return this.x;
    }

    /** getY */
    public double m_131501_() {
        return this.y;
    }

    /** getZ */
    public double m_131502_() {
        return this.z;
    }

    /** getXa */
    public double m_131503_() {
        return this.xa;
    }

    /** getYa */
    public double m_131504_() {
        return this.ya;
    }

    /** getZa */
    public double m_131505_() {
        return this.za;
    }

    /** getXRot */
    public float m_131506_() {
        return this.xRot;
    }

    /** getYRot */
    public float m_131507_() {
        return this.yRot;
    }

    /** getYHeadRot */
    public float m_237803_() {
        return this.yHeadRot;
    }

    /** getData */
    public int m_131509_() {
        return this.data;
    }
}
