package com.tech.sb.sports.letture;

/**
 * The same list screen as BossaBallSquadre, on its own file.
 */
public class BlisghettoSquadre extends BossaBallSquadre {
	{
		indirizzo = "http://data.example/7t_app/tornei/blisghetto/squadre/squadre.txt";
	}
}
