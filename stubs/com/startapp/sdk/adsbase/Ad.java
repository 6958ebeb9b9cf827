// Stand-in for the StartApp SDK's Ad: the base of its ad objects, handed to its listeners.
package com.startapp.sdk.adsbase;

public class Ad {
}
