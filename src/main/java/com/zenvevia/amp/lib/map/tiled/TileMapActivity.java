/*
 * Shows a tiled map picked by the intent's "Name" and "Id" extras. TileFactory either processes an
 * installed copy or downloads it first, then calls back finishedProcessingMap, which gives the
 * scroll view one configuration set per zoom level. A trash-can button deletes the map's folder
 * and zip file. The sponsor bar pauses and resumes with the activity.
 */
package com.zenvevia.amp.lib.map.tiled;

import android.os.Bundle;
import android.widget.Button;

import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.base.AMPActivity;
import com.zenvevia.amp.lib.sponsor.SponsorService;

import java.io.File;

import javax.inject.Inject;

public class TileMapActivity extends AMPActivity implements TileFactory.ProcessMapDelegate {
	
	@Inject SponsorService sponsorService;
	TiledScrollView tiledScrollView;
	TileFactory tileFactory;
	private int tileMapId;
	TileFactory.TileMapInfo tileInfo;
	/**
	 * File-name template for tiles, appended to the map name for each zoom level's configuration
	 * set.
	 */
	private final String FILE_PATTERN = "%zoom%-%row%-%col%.jpg";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must run before onResume uses sponsorService.
		getComponent().inject(this);

		setTitle(getIntent().getStringExtra("Name"));

		setContentView(R.layout.tiled_map);

		tiledScrollView = (TiledScrollView) findViewById(R.id.tiled_view);
		
		tileMapId = getIntent().getIntExtra("Id", 0);
		
		// This activity is passed as the ProcessMapDelegate, so finishedProcessingMap receives the
		// task result.
		tileFactory = new TileFactory(this, this, tileMapId, "");

		setupTrashCan();
		setupMap();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sponsorService.pauseSponsorBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sponsorService.checkSponsorBarAndShow(findViewById(R.id.sponsor_bar), this, getIntent().getIntExtra("Id", 0));
	}
	
	private void setupTrashCan() {
		final Button btn = (Button)findViewById(R.id.trashcan);
		btn.setOnClickListener(view -> deleteMap());
	}

	void deleteMap() {
		deleteTileMap(tileMapId);
	}

	void deleteTileMap(final int mapId) {

		// Replaces the field with a factory built only to resolve this map's paths.
		tileFactory = new TileFactory(this, tileMapId);

		final String mapsPath = tileFactory.getMapsFolderPath();
		final String zipPath = tileFactory.getZipFilePath();
		
		if (mapsPath != null) {
			final File fp = new File(mapsPath);
			if (fp.exists() && fp.isDirectory()) {
				// The activity closes only when the maps folder existed, since deleteDirectory
				// calls finish.
				deleteDirectory(fp);
			}
		}
		
		if (zipPath != null) {
			final File fp = new File(zipPath);
			fp.delete();
		}
	}

	// Recursively deletes the directory and closes the activity afterwards.
	private void deleteDirectory(final File fileOrDirectory) {

		for (final File child : fileOrDirectory.listFiles()) {
			if (child.isDirectory()) {
				deleteDirectory(child);
				child.delete();
			} else {
				child.delete();
			}
		}
		fileOrDirectory.delete();
		this.finish();
	}

	private void setupMap() {
		// An installed map goes straight to processing; otherwise it is downloaded first.
		if (tileFactory.isMapInstalled()) {
			tileFactory.createNewProcessMapTask().execute(new Void[0]);
		} else {
			tileFactory.createNewDownloadMapTask().execute(new Void[0]);
		}
	}

	@Override
	public void finishedProcessingMap(final TileFactory.TileMapInfo tileInfo) {
		// A null result, or one without zoom levels (a failed download), leaves the view without
		// configuration sets.
		if (tileInfo != null && tileInfo.getZoomLevels() != null) {

			for (int i = tileInfo.getMinZoom(); i <= tileInfo.getMaxZoom(); i++) {

				// Zoom levels between min and max with no entry are skipped.
				final TileFactory.ZoomInfo zoomInfo = tileInfo.getZoomLevels().get(i);

				if (zoomInfo != null) {
					tiledScrollView.addConfigurationSet(i, new ConfigurationSet(tileInfo.getMapName() + FILE_PATTERN, zoomInfo.getMapWidth(), zoomInfo.getMapHeight()));
				}
			}

			// Integer midpoint, e.g. min 1 and max 4 gives 5 / 2 = 2.
			final int defaultZoom = (tileInfo.getMinZoom() + tileInfo.getMaxZoom()) / 2;

			tiledScrollView.setZoom(defaultZoom); 
			tiledScrollView.invalidate();
		}
	}
}
