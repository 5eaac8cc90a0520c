/*
 * Declares one method for a projectile to report its damage as a float.
 */
package com.weldarex.entity;

public interface tmwProjectile {
    float getDamageValue() ;
}
