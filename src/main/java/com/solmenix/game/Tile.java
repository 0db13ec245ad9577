package com.solmenix.game;

import com.solmenix.framework.Image;

/**
 * One cell of the board at column X and row Y, drawn with the image of its type.
 */
public class Tile {

	public int X, Y;
	public TileType type;
	public Image tileImage;

	// Constructor.
	public Tile(int X, int Y, TileType type) {
		this.X = X;
		this.Y = Y;
		this.type = type;
		// The image is taken from Assets when the tile is made, so Assets must be loaded first.
		switch (type) {
		case gameStart: tileImage = Assets.zero; break;
		case gameFinish: tileImage = Assets.one; break;
		case path: tileImage = Assets.path; break;
		case danger: tileImage = Assets.danger; break;
		case rowFinish: tileImage = Assets.water; break;
		case rowStart: tileImage = Assets.startPoint; break;
		}
	}

	public enum TileType {gameStart, gameFinish, path, danger, rowFinish, rowStart}
}
