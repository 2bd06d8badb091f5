package com.zenvevia.amp.lib.map.gps_map.kml.polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed polygon that tells whether a point lies inside it (even-odd ray casting). Built with
 * {@link #Builder()}: add the vertices, close, build.
 */
public class PolygonGeometry {

	private final List<PointGeometry> vertices;

	private PolygonGeometry(List<PointGeometry> vertices) {
		this.vertices = vertices;
	}

	public static Builder Builder() {
		return new Builder();
	}

	public boolean contains(PointGeometry point) {
		boolean inside = false;
		int count = vertices.size();
		for (int i = 0, j = count - 1; i < count; j = i++) {
			PointGeometry a = vertices.get(i);
			PointGeometry b = vertices.get(j);
			if ((a.y > point.y) != (b.y > point.y)
					&& point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
				inside = !inside;
			}
		}
		return inside;
	}

	public static class Builder {
		private final List<PointGeometry> vertices = new ArrayList<PointGeometry>();

		public Builder addVertex(PointGeometry point) {
			vertices.add(point);
			return this;
		}

		/** Joins the last vertex to the first; a ring already closed stays as it is. */
		public Builder close() {
			if (vertices.size() > 2) {
				PointGeometry first = vertices.get(0);
				PointGeometry last = vertices.get(vertices.size() - 1);
				if (first.x != last.x || first.y != last.y) {
					vertices.add(first);
				}
			}
			return this;
		}

		public PolygonGeometry build() {
			return new PolygonGeometry(new ArrayList<PointGeometry>(vertices));
		}
	}
}
