/*
 * Runs a 100-round battle between the zzx.Gron* robots and sample.Fire, waiting for it to finish;
 * a listener tallies per-turn facts about the first robot into shared fields, which the assertions
 * then check.
 */
package zzx;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class GronTest
{
	int sideOn, walls, switches, wins;
	double last;

	@Test
	public void fightsFire() {
		RobocodeEngine engine = new RobocodeEngine();
		engine.addBattleListener(new BattleAdaptor() {
			public void onRoundStarted(RoundStartedEvent e) {
				last = 0;
			}
			public void onTurnEnded(TurnEndedEvent e) {
				IRobotSnapshot[] r = e.getTurnSnapshot().getRobots();
				// Adds one when the first robot's heading is within 30 degrees of perpendicular to
				// the other robot, where |cos| < .5, else subtracts one.
				sideOn += Math.abs(Math.cos(Math.atan2(r[1].getX() - r[0].getX(), r[1].getY() - r[0].getY()) - r[0].getBodyHeading())) < .5 ? 1 : -1;
				if (r[0].getState() == RobotState.HIT_WALL) { walls++; last = 0; }
				double v = r[0].getVelocity();
				// Counts a switch only when top speed flips sign; resetting last on round start
				// and wall hits keeps those reversals out.
				if (Math.abs(v) == 8) { if (v * last < 0) switches++; last = v; }
			}
			public void onBattleCompleted(BattleCompletedEvent e) {
				wins = e.getIndexedResults()[0].getFirsts();
			}
		});
		//about one energy switch in ten rounds
		engine.runBattle(new BattleSpecification(100, new BattlefieldSpecification(), engine.getLocalRepository("zzx.Gron*,sample.Fire")), true);
		engine.close();
		assertTrue(wins >= 90); //lock and shoot
		assertTrue(sideOn > 0); //strafe
		assertTrue(switches > 0); //switch direction
		assertTrue(walls < 2000); //turn back at walls
	}
}
