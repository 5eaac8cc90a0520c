// Stand-in for GeckoLib's PlayState (continue or stop a controller); see README.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
