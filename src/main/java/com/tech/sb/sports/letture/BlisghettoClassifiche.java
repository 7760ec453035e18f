package com.tech.sb.sports.letture;

/**
 * The same list screen as BossaBallSquadre, on its own file.
 */
public class BlisghettoClassifiche extends BossaBallSquadre {
	{
		indirizzo = "http://data.example/7t_app/tornei/blisghetto/classifica/classifica.txt";
	}
}
