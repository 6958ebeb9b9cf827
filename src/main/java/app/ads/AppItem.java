/*
 * Plain data holder for one promoted app: its icon's drawable resource id, display name,
 * description, and the package name that names its store page.
 */
package app.ads;

public class AppItem {
    public int iconResId;
    public String name;
    public String description;
    public String packageName;

    public AppItem(int iconResId, String name, String description, String packageName) {
        this.iconResId = iconResId;
        this.name = name;
        this.description = description;
        this.packageName = packageName;
    }
}
