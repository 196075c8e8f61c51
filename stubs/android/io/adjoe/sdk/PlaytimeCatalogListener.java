// Stand-in for the adjoe Playtime SDK: told when the catalog opens and closes (with the catalog's type).
package io.adjoe.sdk;

public interface PlaytimeCatalogListener {
    void onCatalogOpened(String type);

    void onCatalogClosed(String type);
}
