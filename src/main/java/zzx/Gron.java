package zzx;

import robocode.AdvancedRobot;
import robocode.HitWallEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Gron extends AdvancedRobot
{
	double moveDirection = 1.0;  //direction 1 or -1
	double hitCount = 0.0; // enemy energy drops since the last direction change
	double previousEnergy = 100.0; //enemy's energy
	
	public void run() {
		
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);		
		
		while (true) {
			
			turnRadarRight(360);
		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		
		double absBearing = e.getBearingRadians() + getHeadingRadians();
		
		double lockRadar = Utils.normalRelativeAngle(absBearing - getRadarHeadingRadians());
		// Overshooting by 20 times makes the radar swing past the enemy each tick, so it keeps
		// rescanning it.
		setTurnRadarRightRadians(lockRadar * 20);
		
		double lockGun = Utils.normalRelativeAngle(absBearing - getGunHeadingRadians());
		setTurnGunRightRadians(lockGun);
		
		//fire power 3
		fire(3.0);
		
		//count enemy energy drops and reverse direction after a random number of them
		double enemyEnergy = e.getEnergy();
		// Any drop counts, whatever caused it.
		double enemyEnergyDrop = previousEnergy - enemyEnergy;
		
		if(enemyEnergyDrop > 0){
			
			hitCount += 1; //add number of hits without changing direction
			
			// The threshold is redrawn on every drop, somewhere between 10 and 30.
			if(hitCount > ((Math.random() *20) + 10)){
				
				moveDirection *= -1; // change direction
				hitCount = 0; //reset
				
			}	
		}
		previousEnergy = enemyEnergy;
		
		//move perpendicular to the enemy
		setAhead(moveDirection * 90);
		// Bearing minus 90 degrees puts the body side-on to the enemy.
		setTurnRight(e.getBearing() - 90);

	}
	
	public void onHitWall(HitWallEvent e){
		moveDirection *= -1;
	}
	
}
