// Stand-in for net.minecraft.network.syncher.EntityDataSerializers: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;

/** The serializers of the synched data types, numbered in the order they are registered. */
public class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();

    /** BYTE */
    public static final EntityDataSerializer<Byte> f_135027_ = register(simple((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte));
    /** INT (as a var-int) */
    public static final EntityDataSerializer<Integer> f_135028_ = register(simple(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_));
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = register(simple(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat));
    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = register(simple(FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_));
    /** ITEM_STACK (as its saved NBT; copied on copy) */
    public static final EntityDataSerializer<ItemStack> f_135033_ = register(new EntityDataSerializer<>() {
        @Override
        public void m_6856_(FriendlyByteBuf buf, ItemStack value) {
            buf.m_130079_(value.m_41739_(new CompoundTag()));
        }

        @Override
        public ItemStack m_6709_(FriendlyByteBuf buf) {
            return ItemStack.m_41712_(buf.m_130260_());
        }

        @Override
        public ItemStack m_7020_(ItemStack value) {
            return value.m_41777_();
        }
    });
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = register(simple(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean));
    /** BLOCK_POS */
    public static final EntityDataSerializer<BlockPos> f_135038_ = register(simple(FriendlyByteBuf::m_130064_, FriendlyByteBuf::m_130135_));
    /** OPTIONAL_UUID */
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = register(simple((b, v) -> {
        b.writeBoolean(v.isPresent());
        v.ifPresent(b::m_130077_);
    }, b -> b.readBoolean() ? Optional.of(b.m_130259_()) : Optional.empty()));
    /** COMPOUND_TAG (copied on copy) */
    public static final EntityDataSerializer<CompoundTag> f_135042_ = register(new EntityDataSerializer<>() {
        @Override
        public void m_6856_(FriendlyByteBuf buf, CompoundTag value) {
            buf.m_130079_(value);
        }

        @Override
        public CompoundTag m_6709_(FriendlyByteBuf buf) {
            return buf.m_130260_();
        }

        @Override
        public CompoundTag m_7020_(CompoundTag value) {
            return value.m_6426_();
        }
    });
    /** POSE */
    public static final EntityDataSerializer<Pose> f_135045_ = register(simple(FriendlyByteBuf::m_130068_, b -> b.m_130066_(Pose.class)));

    private EntityDataSerializers() {
    }

    private static <T> EntityDataSerializer<T> simple(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) {
        return new EntityDataSerializer<>() {
            @Override
            public void m_6856_(FriendlyByteBuf buf, T value) {
                writer.accept(buf, value);
            }

            @Override
            public T m_6709_(FriendlyByteBuf buf) {
                return reader.apply(buf);
            }
        };
    }

    private static <T> EntityDataSerializer<T> register(EntityDataSerializer<T> serializer) {
        m_135050_(serializer);
        return serializer;
    }

    /** registerSerializer */
    public static void m_135050_(EntityDataSerializer<?> serializer) {
        if (!SERIALIZERS.contains(serializer)) {
            SERIALIZERS.add(serializer);
        }
    }

    /** getSerializer(id): null for an unknown id */
    public static EntityDataSerializer<?> m_135048_(int id) {
        return id >= 0 && id < SERIALIZERS.size() ? SERIALIZERS.get(id) : null;
    }

    /** getSerializedId: -1 for an unregistered serializer */
    public static int m_135052_(EntityDataSerializer<?> serializer) {
        return SERIALIZERS.indexOf(serializer);
    }
}
