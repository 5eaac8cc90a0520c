// Stand-in for GeckoLib's BakedGeoModel (a loaded .geo.json model); see README.
package software.bernie.geckolib.cache.object;

/** No model files are loaded in the stand-in host; a baked model carries nothing. */
public class BakedGeoModel {
}
