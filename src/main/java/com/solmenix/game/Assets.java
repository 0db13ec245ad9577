/*
 * Holds the images the screens share as static fields, plus a 9 by 9 character grid that mirrors
 * the current board. The explorer reads this grid to find the tile under it. LoadingScreen fills
 * the image fields, and GameScreen rebuilds the grid for each new board.
 */
package com.solmenix.game;

import com.solmenix.framework.Image;
import com.solmenix.framework.Music;

import java.util.ArrayList;

public class Assets {

	public static Image goleft1;
	public static Image goleft2;
	public static Image goleft3;
	public static Image goright1;
	public static Image goright2;
	public static Image goright3;
	public static Image leftActive;
	public static Image leftInactive;
	public static Image rightActive;
	public static Image rightInactive;
	public static Image danger;
	public static Image loading;
	public static Image path;
	public static Image startPoint;
	public static Image water;
	public static Image zero;
	public static Image one;
	public static Image dice1;
	public static Image dice2;
	public static Image dice3;
	public static Image dice4;
	public static Image dice5;
	public static Image dice6;
	public static Music themeMusic;

	/**
	 * Indexed as [column][row]. Each Board.generate result covers all 81 cells, so one updateMap
	 * call rewrites the whole grid.
	 */
	public static char [][] mapChar = new char [9][9];
	
	// Update mapChar with tiles.
	public static void updateMap(ArrayList<Tile> tiles) {
		for (Tile tile: tiles) {
			switch (tile.type) {
			case gameStart: mapChar[tile.X][tile.Y] = '0'; break;
			case gameFinish: mapChar[tile.X][tile.Y] = '1'; break;
			case path: mapChar[tile.X][tile.Y] = 'P'; break;
			case danger: mapChar[tile.X][tile.Y] = 'D'; break;
			case rowFinish: mapChar[tile.X][tile.Y] = 'W'; break;
			case rowStart: mapChar[tile.X][tile.Y] = 'S'; break;
			}
		}
	}
	
	public static void loadMusic(GameMain game) {
	}
	
}
