// Stand-in for the Fabric loader's EnvType (client / server side); see README.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
