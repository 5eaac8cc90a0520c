/*
 * Carries a list of TalismanAction entries, a block position and five int counts, with one ID and
 * codec registered for both play directions. On the wire the position comes first, then the list,
 * then the five ints. The reader follows that order, but the record constructor takes the list
 * before the position, so wire order and parameter order differ.
 */
package com.weldarex.network.packets;

import com.weldarex.component.Talismans.TalismanAction;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record FuluListPacketC2S(List<TalismanAction> actionList, class_2338 pos,
                                int wooden, int fire, int earth, int metal, int water) implements class_8710 {

    public static final class_8710.class_9154<FuluListPacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "fululist_packet"));


    public static final class_9139<class_2540, FuluListPacketC2S> CODEC = class_9139.method_56437(
            (buf, value) -> {

                buf.method_10807(value.pos());
                // Each element is written by TalismanAction.write and rebuilt by
                // TalismanAction.read, so those two must stay symmetric or every later field is
                // misread.
                buf.method_34062(value.actionList(), (buf1, action) -> action.write(buf1));

                // The five ints follow the list in record order: wooden, fire, earth, metal,
                // water.
                buf.method_53002(value.wooden());
                buf.method_53002(value.fire());
                buf.method_53002(value.earth());
                buf.method_53002(value.metal());
                buf.method_53002(value.water());
            },
            (buf) -> {
                // The position is read into a local first because the stream has it before the
                // list, while the constructor wants the list first.
                class_2338 pos = buf.method_10811();
                List<TalismanAction> list = buf.method_34068(ArrayList::new, TalismanAction::read);
                // Java evaluates arguments left to right, so the five readInt calls fill wooden
                // through water in the order they were written.
                return new FuluListPacketC2S(list, pos, buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
            });


    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }

    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
