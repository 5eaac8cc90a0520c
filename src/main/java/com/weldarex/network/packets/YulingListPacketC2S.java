/*
 * Carries a block position, a list of tasks and five element values between client and server. The
 * same ID and CODEC are registered for both directions through registerC2S and registerS2C. The
 * wire order is pos, list, then wooden, fire, earth, metal and water.
 */
package com.weldarex.network.packets;

import com.weldarex.component.CreatureTasks.CreatureTask;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record YulingListPacketC2S(List<CreatureTask> taskList, class_2338 pos, int wooden, int fire, int earth, int metal, int water) implements class_8710
{
    public static final class_8710.class_9154<YulingListPacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "yulinglist_packet"));

    public static final class_9139<class_2540, YulingListPacketC2S> CODEC = class_9139.method_56437
    (
        (buf, packet) ->
        {
            buf.method_10807(packet.pos);
            // Each entry is encoded through CreatureTask.write and read back into an ArrayList
            // through CreatureTask.read, so those two methods must stay symmetric.
            buf.method_34062(packet.taskList, (taskBuf, entry) -> entry.write(taskBuf));
            buf.method_53002(packet.wooden);
            buf.method_53002(packet.fire);
            buf.method_53002(packet.earth);
            buf.method_53002(packet.metal);
            buf.method_53002(packet.water);
        },
        buf ->
        {
            // pos is read into a local first because the constructor takes the list before the
            // position, while the wire carries the position first.
            class_2338 pos = buf.method_10811();
            List<CreatureTask> list = buf.method_34068(ArrayList::new, CreatureTask::read);
            return new YulingListPacketC2S
            (
                list,
                pos,
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt(),
                buf.readInt()
            );
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479()
    {
        return ID;
    }

    public static void registerC2S()
    {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }

    public static void registerS2C()
    {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
