/*
 * Checks the fixed-point Math helpers: a full turn is 4096 angle units, sin and cos give 4096 for
 * 1, and atan2(y, x) answers in those units.
 */
package com.ixvano.opt.ui.j3d;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathTest {

	@Test
	public void anglesAreIn4096thsOfATurnAndSinesIn4096thsOfOne() {
		assertEquals(4096, Math.sin(1024));
		assertEquals(2896, Math.sin(512));
		assertEquals(-4096, Math.cos(2048));
		assertEquals(4096, Math.cos(0));
		assertEquals(1024, Math.atan2(1, 0));
		assertEquals(-1024, Math.atan2(-5, 0));
		assertEquals(512, Math.atan2(3, 3));
	}
}
