// Stand-in for the host platform: lookups of positions.
package com.valdador.pwfl.administration.structure;

import com.valdador.pwfl.util.AbstractFinder;

import org.springframework.stereotype.Component;

@Component
public class PositionFinder extends AbstractFinder<Position> {

	public PositionFinder() {
		super(Position.class);
	}
}
