package net.pelvevik.android.core.database;

import java.util.List;

import net.pelvevik.android.core.modules.Surface;

/**
 * Surfaces by app key; inserting a surface id again replaces the stored row.
 */
public interface SurfaceDao {
    List<Surface> getAll(String appKey);

    void insertAll(List<Surface> surfaces);
}
