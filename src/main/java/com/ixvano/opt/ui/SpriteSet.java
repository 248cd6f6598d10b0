package com.ixvano.opt.ui;

import android.util.Log;

/**
 * 複数のスプライトをまとめて扱うクラスである。
 *
 */
public class SpriteSet {

	/**
	 * コンストラクタ
	 * @param sprites Sprites to hold.
	 */
	public SpriteSet(Sprite[] sprites){
		// The array is not kept, so getCount is 0 and getSprites is null however many sprites were
		// passed.
		Log.v("DoAStub", "SpriteSet.SpriteSet");
	}
	/**
	 * Gets the number of Sprites.
	 * @return Gets the number of Sprites.
	 * @requires 無制限
	 * @effects numSprites, gets the number of Sprites.
	 */
	public int getCount(){
		Log.v("DoAStub", "SpriteSet.getCount");
		return 0;
	}
	/**
	 * @return Gets all Sprites.
	 * @requires 無し
	 * @effects gets all Sprites.
	 */
	public Sprite[] getSprites(){
		Log.v("DoAStub", "SpriteSet.getSprites");
		// Returns null, not an empty array, so check before iterating.
		return null;
	}
	/**
	 * Gets the specified Sprite.
	 * @param n index of the Sprite to get.
	 * @return the specified Sprite.
	 * @requires 0 <= n < numSprites
	 * @effects Gets the specified Sprite
	 */
	public Sprite getSprite(int n){
		Log.v("DoAStub", "SpriteSet.getSprite");
		// Returns null for any n. With getCount at 0, no index meets the 0 <= n < numSprites rule.
		return null;
	}
	/**
	 * Runs a collision detection test between all Sprites in the SpriteSet.
	 * @requires 無し
	 * @effects runs a collision detection test between all Sprites in the SpriteSet.
	 * The execution results for a collision detection test can be retrieved by calling isCollision.
	 */
	public void setCollisionAll(){
		// Runs no test, so isCollision and getCollisionFlag still report no collisions afterwards.
		Log.v("DoAStub", "SpriteSet.setCollisionAll");
	}
	/**
	 * Runs a collision detection test between the specified Sprite and all Sprites of the SpriteSet.
	 * @requires 無し
	 * @effects runs a collision detection test between the specified Sprite and all Sprites of the SpriteSet.
	 * @param n index of the Sprite to check.
	 */
	public void setCollisionOf(int n){
		Log.v("DoAStub", "SpriteSet.setCollisionOf");
	}
	/**
	 * Gets the collision detection test result of a Sprite of a certain pair of indexes specified using an argument.
	 * @param m index of the Sprite to check.
	 * @param n index of the Sprite to check.
	 * @return Result of a collision detection test for the Sprites corresponding to the indexes m and n.
	 * @requires 0 <= m,n < numSprites
	 * @effects Gets the collision detection test result of a Sprite of a certain pair of indexes specified using an argument.
	 */
	public boolean isCollision(int m, int n){
		Log.v("DoAStub", "SpriteSet.isCollision");
		return false;
	}
	/**
	 * Gets all collision detection tests for a certain Sprite with the SpriteSet.
	 * @param n index of the Sprite to check.
	 * @return All collision detection test results for the Sprite specified with the 1st argument, as a flag.
	 * @requires 0 <= n < numSprites
	 * @effects Gets all collision detection tests for a certain Sprite with the SpriteSet.
	 */
	public int getCollisionFlag(int n){
		Log.v("DoAStub", "SpriteSet.getCollisionFlag");
		// 0 is the flag with no bits set, so no collision is reported for any n.
		return 0;
	}
}
