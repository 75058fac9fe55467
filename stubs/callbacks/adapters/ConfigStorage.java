// Stand-in for Firebase Remote Config's config file storage (not served): the file a merged branch reads.
package callbacks.adapters;

import android.content.Context;

public class ConfigStorage {
    public Context context;
    public String fileName;
}
