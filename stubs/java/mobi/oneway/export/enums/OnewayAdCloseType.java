// Plain stand-in for the Oneway ad SDK (not served on Maven Central): only the members the app calls; it never has an ad.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED
}
