package com.a.a.collision;

public final class BoxCollision extends Shape {
	/**
	 * Every call reuses these static arrays, so calls must not overlap.
	 */
	private static final float[] corners = new float[8];
	private static final float[] tmpBufferA = new float[8];
	private static final float[] tmpBufferB = new float[8];
	
	public static boolean intersectsBox(com.game.core.shape.RectangularShape pBox, float pX, float pY) {
		int count = 0;
		
		// Transform box into polygon	
		float[] polygon = BoxCollision.corners;
		final float width = pBox.getWidth();
		final float height = pBox.getHeight();
	
		polygon[0] = 0.0f;
		polygon[1] = 0.0f;
		
		polygon[2] = width;
		polygon[3] = 0.0f;
		
		polygon[4] = width;
		polygon[5] = height;
		
		polygon[6] = 0.0f;
		polygon[7] = height;
	
		// Rotate and translate points according to shape transform		
		pBox.getTransform().transform(polygon);
		
		float[] bufferA = BoxCollision.corners;
		
		// With length 8 the index runs 4, 2, 0. That checks the edges for corners 2-3, 1-2 and
		// 0-1, reading up to index 7.
		for (int vertexIndex = bufferA.length / 2; vertexIndex >= 0; vertexIndex -= 2) {
			final float vax = bufferA[vertexIndex];
			final float vay = bufferA[vertexIndex + 1];			
			final float vbx = bufferA[vertexIndex + 2];
			final float vby = bufferA[vertexIndex + 3];
			
			final int edge = CollisionBase.edgeSide(vax, vay, vbx, vby, pX, pY);
					
			// If point touches edge, say it intersects!
			if (edge == 0)
				return true;
							
			count += edge;
		}
		
		// Check the closing edge from the last corner back to the first
		int edge = CollisionBase.edgeSide(bufferA[6], bufferA[7],
						    bufferA[0], bufferA[1],
						    pX, pY);
				
		if (edge != 0) {
			// If the point is not on the same side of all edges, say it doesn't intersect!
			if ((count + edge != 4) && (count + edge != -4))
				return false;
		}
			
		// Otherwise say it intersects!
		return true;
	}
}
