/*
 * Drives the HomeWorlds plugin through a stub server fed with console lines, checking the printed
 * replies and the worlds players end up in. Each test gets a fresh temporary plugins folder with
 * three worlds, alex joined in the main world and bea in nether. A line starting "as <name>" runs
 * as that player, whose messages are tagged with his name; other lines run as the console, which
 * passes every permission check. "stop" disables the plugin, so calling start() again reloads from
 * the same folder.
 */
package de.lannetia.minecraft.bukkit.HomeWorlds;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HomeWorldsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		this.server = new Server(this.folder.getRoot(), "world", "nether", "end");
		type("join alex", "join bea nether");
	}

	/**
	 * Swaps System.out for a buffer while the lines run in turn, so the returned text holds every
	 * reply, whether sent to a player or the console.
	 */
	private String type(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		for (String line : lines)
			this.server.handle(line);
		System.setOut(console);
		return out.toString();
	}

	/**
	 * A player who never joined gives a NullPointerException here.
	 */
	private String world(String player) {
		return this.server.getPlayer(player).getWorld().getName();
	}

	@Test
	public void startSetsMainWorldAsDefaultHome() throws Exception {
		type("gohome bea");
		assertEquals("world", world("bea"));
	}

	@Test
	public void sethome() throws Exception {
		type("sethome bea end");
		// Alex is refused until granted own.set, and setting bea's home needs others.set as well;
		// the console's last line names no player, so usage follows the error.
		assertEquals("[alex] You need the homeworlds.own.set permission to do this.\n"
				+ "[alex] The home world for player alex has been set to end.\n"
				+ "[alex] You need the homeworlds.others.set permission to do this.\n"
				+ "carl is not online!\nWorld mars does not exist!\n"
				+ "You must either be a palyer or provide a player name!\n/sethome [player [world]]\n",
				type("as alex sethome", "perm alex homeworlds.own.set", "as alex sethome alex end", "as alex sethome bea world",
						"sethome carl", "sethome bea mars", "sethome"));
		type("gohome bea");
		assertEquals("end", world("bea"));
	}

	@Test
	public void gohome() throws Exception {
		// Bea starts in nether, so she is moved and told twice, while alex already is in world.
		assertEquals("[bea] Player bea has been moved to home world world.\n[bea] You have been moved to your home world world!\n"
				+ "Player alex already is in home world world.\nPlayer carl is not online!\n",
				type("as bea gohome", "gohome alex", "gohome carl"));
	}

	@Test
	public void homeflagList() throws Exception {
		assertEquals("login\n", type("homeflag list"));
	}

	@Test
	public void homeflagSet() throws Exception {
		// The console can set a flag for carl, who is offline; a player setting his own flag needs
		// that flag's own permission.
		assertEquals("Flag login has been set to false for player carl.\nfly is not a valid flag.\n"
				+ "[alex] You need the homeworlds.own.setflag.login permission to do this.\n"
				+ "[alex] Flag login has been set to true for player alex.\n",
				type("homeflag carl login false", "homeflag bea fly true", "as alex homeflag login true",
						"perm alex homeworlds.own.setflag.login", "as alex homeflag login true"));
	}

	@Test
	public void joinSendsHomeByLoginFlag() throws Exception {
		type("homeflag carl login true", "join carl nether", "homeflag dan login false", "stop");
		assertEquals("world", world("carl"));
		Files.writeString(this.folder.getRoot().toPath().resolve("HomeWorlds/config.yml"),
				"default.flags.login: true\ndefault.home: mars\n", StandardOpenOption.APPEND);
		// Restarting rereads config.yml with the appended defaults and rejoins alex and bea, both
		// without flags of their own in this test.
		start();
		type("join dan nether");
		// Bea is sent home by the new default login flag yet lands in world, not the missing mars.
		assertEquals("world", world("bea"));
		// Dan kept the false login flag saved before stop, so he stays where he joined.
		assertEquals("nether", world("dan"));
	}

	@Test
	public void stopSavesConfig() throws Exception {
		type("homeflag bea login true", "sethome bea end", "stop");
		start();
		// Bea rejoins in nether and her saved login flag sends her to her saved home end.
		assertEquals("end", world("bea"));
	}
}
