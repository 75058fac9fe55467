// Stand-in for Unity LevelPlay's impression listener (not served); only its type is used.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
}
