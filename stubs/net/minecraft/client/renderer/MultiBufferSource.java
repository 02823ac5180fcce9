// Stand-in for net.minecraft.client.renderer.MultiBufferSource: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    // getBuffer(RenderType)
    VertexConsumer m_6299_(RenderType renderType);

    /** One buffer for each render type asked for; endBatch logs each type's texture and vertex count. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            if (renderType == null) {
                throw new NullPointerException("render type");
            }
            return buffers.computeIfAbsent(renderType, type -> new BufferBuilder(type.toString()));
        }

        // endBatch(): ends every buffer, returns the vertices drawn
        public int m_109911_() {
            int total = 0;
            for (BufferBuilder buffer : buffers.values()) {
                total += buffer.end();
            }
            return total;
        }
    }
}
