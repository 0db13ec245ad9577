/*
 * Builds a random 9 by 9 board as a flat list of tiles, one row at a time from top to bottom.
 * generate resets the shared list and must call the three row builders in order. Each builder
 * starts its row at lastRowFinishColumn, the finish column of the row above, which links the rows
 * into one route. Danger tiles grow with depth: none in rows 1 and 2, one in rows 3 to 5, and two
 * in rows 6 to 8.
 */
package com.solmenix.game;

import java.util.ArrayList;
import java.util.Random;

public class Board {

	/**
	 * Columns run 0 to 8, and the same bounds serve as the row range, so nextInt(MAXIMUM_COLUMN +
	 * 1) picks from 0 to 8.
	 */
	final static int MAXIMUM_COLUMN = 8, MINIMUM_COLUMN = 0; 
	private static ArrayList<Tile> tiles;
	/**
	 * Column where the previous row ended; the next row places its start tile in that column.
	 */
	private static int lastRowFinishColumn;
	
	// Generate random tiles for game board and return.
	public static ArrayList<Tile> generate() {
		tiles = new ArrayList<Tile>();
		generateTopRow();
		generateMiddleRows();
		generateBottomRow();
		return tiles;
	}
	
	// Generate top row.
	private static void generateTopRow() {
		Random random = new Random();
		int gameStartColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		int rowFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		// Redraws until the game start and the row finish fall in different columns, so the row
		// holds one of each.
		while (rowFinishColumn == gameStartColumn) {
			rowFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		}
		lastRowFinishColumn = rowFinishColumn;
		Tile tile;
		for (int index = MINIMUM_COLUMN; index <= MAXIMUM_COLUMN; index++) {			
			if (index == gameStartColumn) {
				tile = new Tile(index, 0, Tile.TileType.gameStart);
			} else if (index == rowFinishColumn) {
				tile = new Tile(index, 0, Tile.TileType.rowFinish);
			} else {
				tile = new Tile(index, 0, Tile.TileType.path);
			}
			tiles.add(tile);
		}
	}
	
	// Generate middle rows.
	private static void generateMiddleRows() {
		Random random = new Random();
		// Rows 1 to 7 only; row 8 is left to generateBottomRow.
		for (int row = 1; row < MAXIMUM_COLUMN; row++) {
			int rowStartColumn = lastRowFinishColumn, rowFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
			while (rowFinishColumn == rowStartColumn) {
				rowFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
			}
			lastRowFinishColumn = rowFinishColumn;
			// -1 matches no column, so rows 1 and 2, which skip both draws below, get no danger
			// tile.
			int firstDangerColumn = -1, secondDangerColumn = -1;
			if (row > 2 && row < 6) {
				firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				while (firstDangerColumn == rowStartColumn || firstDangerColumn == rowFinishColumn) {
					firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				}
			}
			if (row > 5 && row < 8) {
				firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				while (firstDangerColumn == rowStartColumn || firstDangerColumn == rowFinishColumn) {
					firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				}
				secondDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				// The second danger also avoids the first, so rows 6 and 7 always get two separate
				// danger tiles.
				while (secondDangerColumn == rowStartColumn || secondDangerColumn == rowFinishColumn || secondDangerColumn == firstDangerColumn) {
					secondDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
				}
			}
			Tile tile;
			for (int column = MINIMUM_COLUMN; column <= MAXIMUM_COLUMN; column++) {
				if (column == rowStartColumn) {
					tile = new Tile(column, row, Tile.TileType.rowStart);
				} else if (column == rowFinishColumn) {
					tile = new Tile(column, row, Tile.TileType.rowFinish);
				} else if (column == firstDangerColumn || column == secondDangerColumn) {
					tile = new Tile(column, row, Tile.TileType.danger);
				} else {
					tile = new Tile(column, row, Tile.TileType.path);
				}
				tiles.add(tile);
			}
		}
	}
	
	// Generate bottom row.
	private static void generateBottomRow() {
		Random random = new Random();
		// The bottom row has no row finish; its exit is the game finish, drawn apart from the
		// start column.
		int row = 8, rowStartColumn = lastRowFinishColumn, gameFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		while (gameFinishColumn == rowStartColumn) {
			gameFinishColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		}
		int firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		while (firstDangerColumn == rowStartColumn || firstDangerColumn == gameFinishColumn) {
			firstDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		}
		int secondDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		while (secondDangerColumn == rowStartColumn || secondDangerColumn == gameFinishColumn || secondDangerColumn == firstDangerColumn) {
			secondDangerColumn = random.nextInt(MAXIMUM_COLUMN + 1);
		}
		Tile tile;
		for (int column = MINIMUM_COLUMN; column <= MAXIMUM_COLUMN; column++) {
			if (column == rowStartColumn) {
				tile = new Tile(column, row, Tile.TileType.rowStart);
			} else if (column == gameFinishColumn) {
				tile = new Tile(column, row, Tile.TileType.gameFinish);
			} else if (column == firstDangerColumn || column == secondDangerColumn) {
				tile = new Tile(column, row, Tile.TileType.danger);
			} else {
				tile = new Tile(column, row, Tile.TileType.path);
			}
			tiles.add(tile);
		}
	}		
}
