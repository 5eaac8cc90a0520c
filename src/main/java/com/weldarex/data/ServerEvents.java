/*
 * Hooks FireAddFurnaceArt's ServerStart and ServerClose into Fabric's server starting and stopping
 * events; init must run before the server starts for them to fire.
 */
package com.weldarex.data;

import com.weldarex.Cast.cultivationArt.FireAddFurnaceArt;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class ServerEvents{
    public static void init(){
        //加载数据
        ServerLifecycleEvents.SERVER_STARTING.register(server -> FireAddFurnaceArt.ServerStart(server));

        //保存数据
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> FireAddFurnaceArt.ServerClose(server));
    }
}
