/*
 * Moves the explorer one column per update call while steps remain, turning back at either edge.
 * Once the steps reach zero, it sets its status from the grid character under it in
 * Assets.mapChar. Landing on a row finish drops it to the start column of the next row.
 */
package com.solmenix.game;

public class Explorer {
	
	public int column;
	public int row;
	public int remainingSteps;
	public Direction direction;
	public Status status;
	
	// Update explorer status.
	public void update() {
		if (remainingSteps > 0) {
			// Edge bounce: at column 8 heading right with 2 steps, it turns left and ends on
			// column 6.
			if (column == Board.MINIMUM_COLUMN && Direction.left == direction) {
				direction = Direction.right;
			}
			if (Board.MAXIMUM_COLUMN == column && Direction.right == direction) {
				direction = Direction.left;
			}
			column = direction == Direction.left ? column -1 : column + 1;
			remainingSteps--;
			status = Status.moving;
		} else {
			switch (Assets.mapChar[column][row]) {
			case '0': status = Status.standby; break;
			case '1': status = Status.won; break;
			case 's': status = Status.standby; break;
			case 'w': 
				status = Status.water;
				for (int index = 0; index < 9; index++) {
					if (Assets.mapChar[index][row +1] == 'S' || Assets.mapChar[index][row +1] == 's') {
						row = row + 1;
						column = index;
						break;
					}
				}
				break;
			case 'p': status = Status.standby; break;
			case 'D': 
				status = Status.danger;
				break;
			case 'd': 
				status = Status.danger;
				break;
			case 'W': 
				status = Status.water;
				// Row finishes exist only in rows 0 to 7, so row + 1 stays inside the grid. The
				// status stays water until the next update reads the start tile there and sets
				// standby.
				for (int index = 0; index < 9; index++) {
					if (Assets.mapChar[index][row +1] == 'S' || Assets.mapChar[index][row +1] == 's') {
						row = row + 1;
						column = index;
						break;
					}
				}
				break;
			case 'S': status = Status.standby; break; 
			case 'P': status = Status.standby; break;
			}
		}
	}
	
	public enum Direction {left, right, neutral}
	public enum Status {moving, standby, water, won, danger}
}
