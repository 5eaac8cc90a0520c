/*
 * Keeps a single shared age value, stored by update and returned by getAge.
 */
package com.weldarex.client.player;

public class PlayerAgeClientData {
    private static final PlayerAgeClientData INSTANCE = new PlayerAgeClientData();
    /**
     * Defaults to zero before any update call.
     */
    private int Age;
    public static PlayerAgeClientData getInstance() {
        return INSTANCE;
    }

    public int getAge() {
        return Age;
    }
    public void update(int age) {
        this.Age = age;
    }
}
