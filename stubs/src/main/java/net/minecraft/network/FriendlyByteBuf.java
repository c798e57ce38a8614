// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable heap buffer; readInt/writeInt/readBoolean/writeBoolean come from netty.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
}
