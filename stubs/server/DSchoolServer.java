/*
 * DSchoolServer: a stand-in for the app's own HTTP server, which cannot be had. Written from the app's
 * callers (src/main/java), it answers every endpoint the app calls under /dschoolAndroid/ with the same
 * parameter and reply field names, types and nesting, and keeps its state in memory, seeded at start from
 * stubs/server/seed.txt. Plain JDK only.
 *
 * Run from the project root:  java stubs/server/DSchoolServer.java [port [seedFile]]   (port default 8080)
 * In tests:                    DSchoolServer s = DSchoolServer.start(0); ... s.port() ... s.stop();
 *
 * It prints each request (endpoint and params) to stdout; the console also stands in for the SMS gateway
 * (SendCheckCode prints the code there).
 *
 * It speaks HTTPS only, as the app does. Its key and self-signed certificate (for 127.0.0.1) are made with
 * the JDK's keytool into KEYSTORE when that file is missing; clients trust it as their trust store
 * (-Djavax.net.ssl.trustStore=target/dschool-server.p12 -Djavax.net.ssl.trustStorePassword=dschool).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * All request handling runs through the synchronized handle method, so the maps and lists below
 * are read and changed by one request at a time. Requests go from handle to call, which picks an
 * endpoint method by the name after APP. Each endpoint returns an ordered map that the JSON writer
 * at the end turns into the reply body. Refusals travel as Fail exceptions back to handle rather
 * than as return values.
 */
public class DSchoolServer {

	static final String APP = "/dschoolAndroid/";
	/**
	 * A relative path, so it is resolved against the working directory; this is why the server
	 * must be run from the project root.
	 */
	static final String DEFAULT_SEED = "stubs/server/seed.txt";
	static final String KEYSTORE = "target/dschool-server.p12", KEYSTORE_PASSWORD = "dschool";
	/**
	 * A mobile is eleven digits, a 1 then a digit from 3 to 8; a password is 6 to 20 ASCII letters
	 * or digits. Registration, SendCheckCode and every password change test against these.
	 */
	static final String MOBILE_RE = "[1][3-8][0-9]{9}", PASSWORD_RE = "[0-9a-zA-Z]{6,20}";

	/** A student or a coach. */
	static class User {
		long uid;
		boolean stu;
		/**
		 * selfInfo counts the students whose rMobile equals this user's mobile. pushToken is
		 * overwritten by Login and TraineeReg, and by ResetPassword only when one is sent.
		 */
		String mobile, password, name, sex, photo, rMobile = "", pushToken = "";
		int balance;
		// coach
		int star;
		String school = "", qual = "", year = "", models = "", des = "", video = "";
		double lon, lat;
		// student
		long coach;
		/**
		 * -9 until a coach accepts the student through InvitesEntries, which sets 0. NextStep then
		 * moves it through 1 to 4, and on from 4 to 9.
		 */
		int step = -9;
		/**
		 * Seven comma-separated fields; Reservation refuses any other count, and also an empty
		 * fifth field.
		 */
		String aidItem = "0,0,0,0,0,0,0";
		/**
		 * Slots 1 to 4 hold the dates on which stages 1 to 4 ended. They are filled by load and by
		 * nextStep and read by reviewsList.
		 */
		final String[] endDates = {"", "", "", "", ""};
	}

	/** A coach's review of a trainee lesson, and the trainee's reply to it. */
	static class Review {
		long coach, trainee;
		/**
		 * stage is 1 to 4 and direction 1 to 4, both set by tucao on the coach side. replyA,
		 * replyB, tip and replyDes are set only when the student replies.
		 */
		int stage, direction, starsA, starsB, replyA, replyB, tip;
		String date, des, replyDes = "";
		boolean replied;
	}

	static class News {
		long id, to; // to: 0 everyone, -1 students, -2 coaches, > 0 that user
		String type, title, des, sendTime;
	}

	static class School {
		/**
		 * uid is the map key in schools, and it is also what a coach's school field refers to.
		 */
		String uid, name, place;
		double lon, lat;
	}

	/** A refused request: answered with success false and this msg. */
	static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Fail(String msg) {
			super(msg);
		}
	}

	/**
	 * Insertion order (seed order, then registration order) is the order in which coach and
	 * trainee lists are built.
	 */
	final Map<Long, User> users = new LinkedHashMap<>();
	final Map<String, School> schools = new LinkedHashMap<>();
	final List<Review> reviews = new ArrayList<>();
	final List<News> news = new ArrayList<>();
	/**
	 * The latest check code per mobile; a new SendCheckCode replaces it and a successful
	 * ResetPassword removes it.
	 */
	final Map<String, String> codes = new HashMap<>();
	/**
	 * Uploaded images keyed by the relative path that photo() is asked for.
	 */
	final Map<String, byte[]> uploads = new HashMap<>();
	final Random random = new Random();
	/**
	 * Price tables. base and aid have 5 entries and stars has 6, indexed by a coach's star count
	 * from 0 to 5; load replaces them from the seed.
	 */
	int[] base = new int[5], aid = new int[5], stars = new int[6];
	String tel = "";
	/**
	 * nextUid starts at 1000 and is raised past every seeded uid in user(), so registered students
	 * never reuse a seed uid.
	 */
	long nextUid = 1000, nextNews = 1, nextPhoto = 1;
	HttpsServer http;

	// ---------------------------------------------------------------- start / stop

	public static void main(String[] args) throws IOException {
		// Without arguments the server listens on 8080 and reads DEFAULT_SEED. A second argument
		// replaces the seed file.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		DSchoolServer s = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println("DSchoolServer (stand-in for the app's server) listening on https://127.0.0.1:" + s.port() + APP);
	}

	public static DSchoolServer start(int port) throws IOException {
		return start(port, DEFAULT_SEED);
	}

	public static DSchoolServer start(int port, String seedFile) throws IOException {
		// Set before any AWT class is used, so that photo() can draw and encode placeholder images
		// on a machine with no display.
		System.setProperty("java.awt.headless", "true");
		DSchoolServer s = new DSchoolServer();
		s.load(seedFile);
		// Bound to the loopback address only. Port 0 lets the system pick a free port, which
		// port() then reports.
		s.http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		// A single context at the root sends every path to handle, which itself answers 404 for
		// paths outside APP.
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	/** The TLS context of the server's key, made first with keytool if KEYSTORE is missing. */
	static SSLContext sslContext() throws IOException {
		char[] password = KEYSTORE_PASSWORD.toCharArray();
		try {
			if (!new File(KEYSTORE).exists()) {
				new File(KEYSTORE).getAbsoluteFile().getParentFile().mkdirs();
				Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
						"-genkeypair", "-alias", "dschool", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
						"-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
						"-keystore", KEYSTORE, "-storepass", KEYSTORE_PASSWORD).inheritIO().start();
				if (keytool.waitFor() != 0) throw new IOException("keytool could not make " + KEYSTORE);
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream(KEYSTORE)) {
				keys.load(in, password);
			}
			KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			managers.init(keys, password);
			SSLContext context = SSLContext.getInstance("TLS");
			// Only key managers are supplied. Passing null for the trust managers and the random
			// source leaves the JDK defaults, and the configurator does not ask clients for
			// certificates.
			context.init(managers.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		}
	}

	/** The last check code sent to this mobile, as the SMS gateway would deliver it. */
	public String code(String mobile) {
		return codes.get(mobile);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	// ---------------------------------------------------------------- seed

	void load(String file) throws IOException {
		for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] f = line.split("\\|", -1);
			switch (f[0]) {
			case "base": base = ints(f, 5); break;
			case "aid": aid = ints(f, 5); break;
			case "stars": stars = ints(f, 6); break;
			case "tel": tel = f[1]; break;
			case "school": {
				School sc = new School();
				sc.uid = f[1]; sc.name = f[2]; sc.place = f[3];
				sc.lon = Double.parseDouble(f[4]); sc.lat = Double.parseDouble(f[5]);
				schools.put(sc.uid, sc);
				break;
			}
			case "coach": {
				User c = user(f, false);
				c.star = Integer.parseInt(f[6]); c.school = f[7]; c.qual = f[8]; c.year = f[9]; c.models = f[10];
				School sc = schools.get(c.school);
				c.lon = f[11].isEmpty() ? sc.lon : Double.parseDouble(f[11]);
				c.lat = f[12].isEmpty() ? sc.lat : Double.parseDouble(f[12]);
				c.des = f[13]; c.balance = Integer.parseInt(f[14]); c.video = f.length > 15 ? f[15] : "";
				break;
			}
			case "student": {
				User u = user(f, true);
				u.balance = Integer.parseInt(f[6]); u.coach = Long.parseLong(f[7]); u.step = Integer.parseInt(f[8]);
				u.aidItem = f[9]; u.rMobile = f.length > 10 ? f[10] : "";
				// For example a field "d1,d2" fills endDates[1] and endDates[2]; dates beyond the
				// fourth are ignored.
				String[] ends = f.length > 11 ? f[11].split(",", -1) : new String[0];
				for (int k = 0; k < ends.length && k < 4; k++) u.endDates[k + 1] = ends[k];
				break;
			}
			case "review": {
				Review v = new Review();
				v.coach = Long.parseLong(f[1]); v.trainee = Long.parseLong(f[2]); v.stage = Integer.parseInt(f[3]);
				v.direction = Integer.parseInt(f[4]); v.starsA = Integer.parseInt(f[5]); v.starsB = Integer.parseInt(f[6]);
				v.date = f[7]; v.des = f[8]; v.replied = "1".equals(f[9]);
				reviews.add(v);
				break;
			}
			case "news":
				// "all" maps to 0 and "stu" to -1; any other audience word becomes -2. The seed
				// field order is type, audience, send time, title, description.
				addNews("all".equals(f[2]) ? 0 : "stu".equals(f[2]) ? -1 : -2, f[1], f[4], f[5], f[3]);
				break;
			default: throw new IOException("seed: unknown record " + line);
			}
		}
	}

	/**
	 * Reads fields 1 to n; fewer fields or a non-number make Integer.parseInt or the array access
	 * throw, which ends the load.
	 */
	static int[] ints(String[] f, int n) {
		int[] r = new int[n];
		for (int i = 0; i < n; i++) r[i] = Integer.parseInt(f[i + 1]);
		return r;
	}

	User user(String[] f, boolean stu) {
		User u = new User();
		u.uid = Long.parseLong(f[1]); u.stu = stu; u.mobile = f[2]; u.password = f[3]; u.name = f[4]; u.sex = f[5];
		// This default path has the form that photo() answers with a generated placeholder.
		u.photo = "photo/u" + u.uid + ".png";
		users.put(u.uid, u);
		nextUid = Math.max(nextUid, u.uid + 1);
		return u;
	}

	void addNews(long to, String type, String title, String des, String sendTime) {
		News n = new News();
		n.id = nextNews++; n.to = to; n.type = type; n.title = title; n.des = des;
		// A null send time means now, to the minute, in the server's local time.
		n.sendTime = sendTime != null ? sendTime : now("yyyy-MM-dd HH:mm");
		news.add(n);
	}

	// ---------------------------------------------------------------- HTTP

	synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (!path.startsWith(APP)) {
				reply(ex, 404, fail("未知地址"));
				return;
			}
			String name = path.substring(APP.length());
			if (name.startsWith("photo/")) {
				System.out.println(ex.getRequestMethod() + " " + name);
				photo(ex, name);
				return;
			}
			Map<String, String> p = new LinkedHashMap<>();
			Map<String, byte[]> files = new LinkedHashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) multipart(body, ct, p, files);
			else form(new String(body, StandardCharsets.UTF_8), p);
			StringBuilder log = new StringBuilder(ex.getRequestMethod() + " " + name + " " + p);
			files.forEach((k, v) -> log.append(" ").append(k).append("=<").append(v.length).append(" bytes>"));
			System.out.println(log);
			Map<String, Object> r;
			int status = 200;
			try {
				r = call(name, p, files);
			} catch (Fail e) {
				r = fail(e.getMessage());
				// A refused Login still carries isStu, so the reply keeps the same fields as a
				// successful one.
				if ("Login".equals(name)) r.put("isStu", false);
				if (e.getMessage().startsWith("未知接口")) status = 404;
			}
			reply(ex, status, r);
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, fail("服务器错误"));
		}
	}

	/** A JSON reply. */
	static void reply(HttpExchange ex, int status, Map<String, Object> r) throws IOException {
		reply(ex, status, "application/json; charset=UTF-8", json(r).getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// A length of -1 tells HttpExchange that there is no body; passing 0 would instead select
		// chunked encoding.
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/**
	 * URLDecoder also turns '+' into a space. A pair without '=' gets an empty value, and a
	 * repeated key keeps its last value.
	 */
	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** multipart/form-data: text parts go to p (UTF-8), parts with a filename go to files. */
	static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
		String boundary = null;
		for (String part : ct.split(";")) {
			part = part.trim();
			if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
		}
		if (boundary == null) return;
		String s = new String(body, StandardCharsets.ISO_8859_1); // one char a byte, so indexes are byte offsets
		String delim = "--" + boundary;
		int pos = s.indexOf(delim);
		while (pos >= 0) {
			int start = pos + delim.length();
			if (s.startsWith("--", start)) break;
			int headEnd = s.indexOf("\r\n\r\n", start);
			int next = s.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
			if (headEnd < 0 || next < 0) break;
			String head = s.substring(start, headEnd), name = attr(head, "name"), filename = attr(head, "filename");
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
			if (name != null) {
				if (filename != null) files.put(name, data);
				else p.put(name, new String(data, StandardCharsets.UTF_8));
			}
			// Skips the CRLF so pos points at the next "--boundary" line.
			pos = next + 2;
		}
	}

	/**
	 * Only the Content-Disposition header is searched. A key of name does not match the filename
	 * attribute, because each trimmed attribute must start with exactly key followed by '='.
	 */
	static String attr(String head, String key) {
		for (String line : head.split("\r\n")) {
			if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
			for (String a : line.split(";")) {
				a = a.trim();
				if (a.startsWith(key + "=")) return a.substring(key.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	/** GET of a relative photo path: the stored upload, or a solid-colour placeholder for a known user. */
	void photo(HttpExchange ex, String name) throws IOException {
		byte[] img = uploads.get(name);
		if (img != null) {
			// The content type is sniffed from the first bytes, because changePhoto stores the
			// bytes as sent under a .jpg path whatever their format.
			boolean png = img.length > 3 && img[0] == (byte) 0x89 && img[1] == 'P';
			boolean jpg = img.length > 1 && img[0] == (byte) 0xFF && img[1] == (byte) 0xD8;
			reply(ex, 200, png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream", img);
			return;
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("photo/u(\\d+)\\.png").matcher(name);
		if (m.matches() && users.containsKey(Long.parseLong(m.group(1)))) {
			long uid = Long.parseLong(m.group(1));
			BufferedImage bi = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
			int rgb = Color.HSBtoRGB((uid * 0.618034f) % 1f, 0.45f, 0.85f);
			for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) bi.setRGB(x, y, rgb);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(bi, "png", out);
			reply(ex, 200, "image/png", out.toByteArray());
			return;
		}
		reply(ex, 404, fail("图片不存在"));
	}

	// ---------------------------------------------------------------- endpoints

	Map<String, Object> call(String name, Map<String, String> p, Map<String, byte[]> files) {
		switch (name) {
		case "TuitionConstitute": return tuition();
		case "Login": return login(p);
		case "TraineeReg": return register(p);
		case "SendCheckCode": return sendCode(p);
		case "ResetPassword": return resetPassword(p);
		case "SchoolList": return schoolList(p);
		case "CoachFace": return coachFace(p);
		case "CoachInfo": return coachInfo(p);
		case "Reservation": return reservation(p);
		case "InformationList": return informationList(p);
		case "TraineeReviewsList": return reviewsList(p);
		case "TraineeInfo": return selfInfo(p, true);
		case "CoachSelfInfo": return selfInfo(p, false);
		case "ChangeInfoT": return changeInfo(p);
		case "ModifyPassword": return modifyPassword(p);
		case "ChangePhoto": return changePhoto(p, files);
		case "Tucao": return tucao(p);
		case "TraineeList": return traineeList(p);
		case "TraineeFace": return traineeFace(p);
		case "InvitesEntries": return invitesEntries(p);
		case "NextStep": return nextStep(p);
		default: throw new Fail("未知接口 " + name);
		}
	}

	Map<String, Object> tuition() {
		// Each price table becomes a list of objects with one field, prices, in table order.
		return ok("base", prices(base), "aid", prices(aid), "stars", prices(stars), "tel", tel);
	}

	static List<Object> prices(int[] a) {
		List<Object> l = new ArrayList<>();
		for (int v : a) l.add(obj("prices", v));
		return l;
	}

	Map<String, Object> login(Map<String, String> p) {
		User u = auth(p);
		// An absent pushToken clears the stored one to empty.
		u.pushToken = p.getOrDefault("pushToken", "");
		return ok("isStu", u.stu);
	}

	/**
	 * The checks run in a fixed order: mobile format, password format, name, then uniqueness, and
	 * the first to fail decides the message. Any sex value other than "1" is stored as "0". The
	 * new student gets the next uid and starts at step -9 with no coach.
	 */
	Map<String, Object> register(Map<String, String> p) {
		String mobile = p.getOrDefault("mobile", ""), password = p.getOrDefault("password", "");
		String name = p.getOrDefault("realName", "").trim(), rMobile = p.getOrDefault("rMobile", "").trim();
		if (!mobile.matches(MOBILE_RE)) throw new Fail("登录名只能是手机号码");
		if (!password.matches(PASSWORD_RE)) throw new Fail("密码只能是6-20位的数字、字母");
		if (name.isEmpty()) throw new Fail("请填写真实姓名");
		if (byMobile(mobile) != null) throw new Fail("该手机号已注册");
		User u = user(new String[]{"student", "" + nextUid, mobile, password, name, "1".equals(p.get("sex")) ? "1" : "0"}, true);
		u.rMobile = rMobile;
		u.pushToken = p.getOrDefault("pushToken", "");
		addNews(u.uid, "1", "欢迎注册", u.name + "，欢迎你！去找一位教练报名吧", null);
		return ok();
	}

	Map<String, Object> sendCode(Map<String, String> p) {
		String mobile = p.getOrDefault("mobile", "");
		if (!mobile.matches(MOBILE_RE)) throw new Fail("登录名只能是手机号码");
		if (byMobile(mobile) == null) throw new Fail("该手机号未注册");
		// Always four digits, zero-padded: nextInt returning 42 gives "0042".
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(mobile, code);
		System.out.println("SMS to " + mobile + ": check code " + code);
		return ok();
	}

	Map<String, Object> resetPassword(Map<String, String> p) {
		String mobile = p.getOrDefault("mobile", ""), password = p.getOrDefault("password", "");
		User u = byMobile(mobile);
		String code = codes.get(mobile);
		if (u == null) throw new Fail("该手机号未注册");
		// The code is removed only after the password also passes, so a bad password leaves the
		// same code usable for a retry.
		if (code == null || !code.equals(p.get("code"))) throw new Fail("验证码错误");
		if (!password.matches(PASSWORD_RE)) throw new Fail("密码只能是6-20位的数字、字母");
		codes.remove(mobile);
		u.password = password;
		u.pushToken = p.getOrDefault("pushToken", u.pushToken);
		return ok();
	}

	Map<String, Object> schoolList(Map<String, String> p) {
		auth(p);
		List<Object> rows = new ArrayList<>();
		for (School s : schools.values()) rows.add(obj("uid", s.uid, "name", s.name));
		return ok("rows", rows);
	}

	/**
	 * The sum of every base price plus the stars entry for the coach's star count clamped to 0 to
	 * 5. For base {100,200,300,400,500} and a coach with star 7, the result is 1500 + stars[5].
	 */
	int coachPrice(User c) {
		int sum = 0;
		for (int v : base) sum += v;
		return sum + stars[Math.max(0, Math.min(5, c.star))];
	}

	Map<String, Object> coachFace(Map<String, String> p) {
		auth(p);
		// An empty school or "0" matches any school. A missing or unparsable sex gives -1,
		// matching either sex, and a star of 0 or less matches any star. The keyword is matched
		// against both the coach name and the school name.
		String keyword = p.getOrDefault("keyword", "").trim(), school = p.getOrDefault("school", "0");
		int sex = num(p.get("sex"), -1), star = num(p.get("star"), -1);
		Double lon = dbl(p.get("lon")), lat = dbl(p.get("lat"));
		// Coordinates count only when both parse and neither is zero. Only then are coaches sorted
		// nearest first and given a distance.
		boolean located = lon != null && lat != null && lon != 0 && lat != 0;
		List<User> list = new ArrayList<>();
		for (User c : users.values()) {
			if (c.stu) continue;
			if (!keyword.isEmpty() && !c.name.contains(keyword) && !schoolName(c).contains(keyword)) continue;
			if (sex >= 0 && !c.sex.equals("" + sex)) continue;
			if (star > 0 && c.star != star) continue;
			if (!school.isEmpty() && !"0".equals(school) && !school.equals(c.school)) continue;
			list.add(c);
		}
		if (located) list.sort(Comparator.comparingDouble(c -> km(lat, lon, c.lat, c.lon)));
		List<Object> rows = new ArrayList<>();
		for (User c : page(list, p)) {
			// Locale.ROOT keeps the decimal point a dot whatever the default locale, e.g. "3.4km".
			String distance = located ? String.format(Locale.ROOT, "%.1fkm", km(lat, lon, c.lat, c.lon)) : "";
			rows.add(obj("uid", c.uid, "name", c.name, "school", schoolName(c), "star", "" + c.star, "distance", distance,
					"qual", c.qual, "year", c.year, "models", c.models, "price", "" + coachPrice(c), "photo", c.photo));
		}
		return ok("rows", rows);
	}

	String schoolName(User c) {
		School s = schools.get(c.school);
		return s == null ? "" : s.name;
	}

	/**
	 * Great-circle distance by the haversine formula on a sphere of radius 6371 km; arguments are
	 * in degrees.
	 */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	Map<String, Object> coachInfo(Map<String, String> p) {
		auth(p);
		// num returns an int, so a uid above the int range parses to -1 and finds no coach.
		User c = users.get((long) num(p.get("uid"), -1));
		if (c == null || c.stu) throw new Fail("教练不存在");
		int count = 0;
		// Counts only accepted students, step 0 or more, whose coach is this coach; pending
		// students at -9 are left out.
		for (User u : users.values()) if (u.stu && u.coach == c.uid && u.step >= 0) count++;
		List<Object> videos = new ArrayList<>();
		if (!c.video.isEmpty()) videos.add(obj("videoPath", c.video));
		return ok("mobile", c.mobile, "name", c.name, "schoolID", c.school, "school", schoolName(c),
				"prices", "" + coachPrice(c), "year", c.year, "des", enc(c.des), "photo", c.photo, "count", "" + count,
				"videos", videos);
	}

	/**
	 * A student who is still pending (step -9) or has no coach may apply again, which replaces the
	 * coach and resets the step to -9. An accepted student is refused.
	 */
	Map<String, Object> reservation(Map<String, String> p) {
		User u = auth(p, true);
		User c = users.get((long) num(p.get("cid"), -1));
		if (c == null || c.stu) throw new Fail("教练不存在");
		String aidItem = p.getOrDefault("aidItem", "");
		String[] items = aidItem.split(",", -1);
		if (items.length != 7 || items[4].isEmpty()) throw new Fail("报名选项有误");
		if (u.coach != 0 && u.step >= 0) throw new Fail("你已经是" + users.get(u.coach).name + "教练的学员了");
		u.coach = c.uid;
		u.step = -9;
		u.aidItem = aidItem;
		addNews(c.uid, "31", "新学员报名：" + u.name, u.name + "（" + u.mobile + "）申请跟你学车，请到学员页处理", null);
		return ok();
	}

	Map<String, Object> informationList(Map<String, String> p) {
		User u = auth(p);
		List<News> list = new ArrayList<>();
		// Walking backwards gives newest first. A news item is shown when it is for everyone, for
		// this user, or for this user's role.
		for (int i = news.size() - 1; i >= 0; i--) {
			News n = news.get(i);
			if (n.to == 0 || n.to == u.uid || n.to == (u.stu ? -1 : -2)) list.add(n);
		}
		List<Object> rows = new ArrayList<>();
		for (News n : page(list, p))
			rows.add(obj("id", "" + n.id, "type", n.type, "title", n.title, "des", n.des, "sendTime", n.sendTime));
		return ok("rows", rows);
	}

	Map<String, Object> reviewsList(Map<String, String> p) {
		User u = auth(p, true);
		Map<String, Object> r = ok("cid", u.coach == 0 ? "" : "" + u.coach);
		Review last = null;
		for (int k = 1; k <= 4; k++) {
			List<Object> rows = new ArrayList<>();
			for (int i = reviews.size() - 1; i >= 0; i--) {
				Review v = reviews.get(i);
				if (v.trainee != u.uid || v.coach != u.coach || v.stage != k) continue;
				rows.add(reviewRow(v));
			}
			// For a student at step 2: stage 1 gets 0, stage 2 gets 1, stages 3 and 4 get 2. At
			// step 9 every stage is 0; at 0 or -9 every stage is 2.
			int state = u.step == 9 || u.step > k ? 0 : u.step == k ? 1 : 2;
			r.put("step" + k, obj("state", state, "endDate", u.endDates[k], "rows", rows));
		}
		// The review added last for this student and current coach, whatever its stage.
		for (Review v : reviews) if (v.trainee == u.uid && v.coach == u.coach) last = v;
		List<Object> lastRows = new ArrayList<>();
		if (last != null) lastRows.add(reviewRow(last));
		r.put("last", obj("rows", lastRows));
		return r;
	}

	static Map<String, Object> reviewRow(Review v) {
		// The reply names the direction field state.
		return obj("replied", v.replied, "date", v.date, "starsA", v.starsA, "starsB", v.starsB, "state", v.direction,
				"des", enc(v.des));
	}

	Map<String, Object> selfInfo(Map<String, String> p, boolean stu) {
		User u = auth(p, stu);
		int count = 0;
		for (User s : users.values()) if (s.stu && u.mobile.equals(s.rMobile)) count++;
		// The same count goes out under "count" for students and under "total" for coaches.
		return ok("mobile", u.mobile, "name", u.name, "balance", "" + u.balance, stu ? "count" : "total", "" + count,
				"photo", u.photo);
	}

	/**
	 * Only realName and password can be changed; any other key is refused. The value is trimmed
	 * before either check.
	 */
	Map<String, Object> changeInfo(Map<String, String> p) {
		User u = auth(p);
		String key = p.getOrDefault("key", ""), value = p.getOrDefault("value", "").trim();
		if ("realName".equals(key)) {
			if (value.isEmpty()) throw new Fail("请输入姓名");
			u.name = value;
		} else if ("password".equals(key)) {
			setPassword(u, value);
		} else throw new Fail("不能修改 " + key);
		return ok();
	}

	Map<String, Object> modifyPassword(Map<String, String> p) {
		setPassword(auth(p), p.getOrDefault("np", ""));
		return ok();
	}

	static void setPassword(User u, String np) {
		if (!np.matches(PASSWORD_RE)) throw new Fail("密码只能是6-20位的数字、字母");
		u.password = np;
	}

	Map<String, Object> changePhoto(Map<String, String> p, Map<String, byte[]> files) {
		User u = auth(p);
		byte[] img = files.get("img");
		if (img == null || img.length == 0) throw new Fail("没有收到图片");
		// Earlier uploads stay in uploads under their old paths.
		String path = "photo/u" + u.uid + "_" + nextPhoto++ + ".jpg"; // a new path each time: the app caches by URL
		uploads.put(path, img);
		u.photo = path;
		return ok("photo", path);
	}

	Map<String, Object> tucao(Map<String, String> p) {
		User u = auth(p);
		int starsA = stars(p.get("starsA")), starsB = stars(p.get("starsB"));
		String des = p.getOrDefault("des", "");
		// A student's reply targets the review by the student's current coach whose date string
		// equals the date sent. Among several such reviews the last unreplied one wins. If all of
		// them are replied, the first one stays and is refused as already answered.
		if (u.stu) { // the student's reply to one of the coach's reviews, found by coach and date
			if (u.coach == 0 || !("" + u.coach).equals(p.get("toId"))) throw new Fail("这不是你的教练");
			Review found = null;
			for (Review v : reviews)
				if (v.trainee == u.uid && v.coach == u.coach && v.date.equals(p.get("date")) && (found == null || !v.replied)) found = v;
			if (found == null) throw new Fail("没有这次点评");
			if (found.replied) throw new Fail("这次点评已经回评过了");
			found.replied = true;
			found.replyA = starsA;
			found.replyB = starsB;
			found.replyDes = des;
			// A negative or missing tip counts as 0. The tip is added straight to the coach's
			// balance.
			found.tip = Math.max(0, num(p.get("tip"), 0));
			User c = users.get(u.coach);
			c.balance += found.tip;
			addNews(c.uid, "32", "学员回评：" + u.name, found.date + " 的课程，" + u.name + "回评：" + des, null);
			if (found.tip > 0) addNews(c.uid, "33", "收到打赏 " + found.tip + " 元", u.name + "在回评时打赏了你", null);
			return ok();
		}
		// The coach side requires direction 1 to 4 and an accepted trainee. The stage is the
		// trainee's step clamped to 1 to 4, so step 0 records stage 1 and step 9 records stage 4.
		User t = trainee(u, p.get("toId"));
		int direction = num(p.get("direction"), 0);
		if (direction < 1 || direction > 4) throw new Fail("请选择上课情况");
		if (t.step < 0) throw new Fail("请先接受该学员的报名");
		Review v = new Review();
		v.coach = u.uid; v.trainee = t.uid; v.stage = Math.max(1, Math.min(4, t.step)); v.direction = direction;
		v.starsA = starsA; v.starsB = starsB; v.des = des; v.date = now("yyyy-MM-dd HH:mm:ss");
		reviews.add(v);
		addNews(t.uid, "1", "教练点评了你的课程", u.name + "教练：" + des, null);
		return ok();
	}

	static int stars(String s) {
		return Math.max(0, Math.min(5, num(s, 0)));
	}

	Map<String, Object> traineeList(Map<String, String> p) {
		User c = auth(p, false);
		// Each flag selects one group: filter_r for pending (-9), filter_g for graduated (9),
		// filter_p for all other steps. With no flag set the list is empty.
		boolean r = "1".equals(p.get("filter_r")), pr = "1".equals(p.get("filter_p")), g = "1".equals(p.get("filter_g"));
		List<User> list = new ArrayList<>();
		for (User t : users.values()) {
			if (!t.stu || t.coach != c.uid) continue;
			// Inserting at the front reverses insertion order, so the most recently added trainee
			// comes first.
			if (t.step == -9 ? r : t.step == 9 ? g : pr) list.add(0, t);
		}
		List<Object> rows = new ArrayList<>();
		for (User t : page(list, p))
			rows.add(obj("uid", t.uid, "name", t.name, "sex", sexName(t), "mobile", t.mobile, "step", "" + t.step, "photo", t.photo));
		return ok("rows", rows);
	}

	Map<String, Object> traineeFace(Map<String, String> p) {
		User t = trainee(auth(p, false), p.get("uid"));
		return ok("name", t.name, "sex", sexName(t), "mobile", t.mobile, "step", "" + t.step, "aidItem", t.aidItem, "photo", t.photo);
	}

	Map<String, Object> invitesEntries(Map<String, String> p) {
		User c = auth(p, false), t = trainee(c, p.get("uid"));
		// Only a pending trainee at -9 can be accepted; this is the only move from -9 to 0.
		if (t.step != -9) throw new Fail("该学员已经接受过了");
		t.step = 0;
		addNews(t.uid, "1", "报名成功", c.name + "教练接受了你的报名，等待安排课程", null);
		return ok();
	}

	Map<String, Object> nextStep(Map<String, String> p) {
		User c = auth(p, false), t = trainee(c, p.get("uid"));
		if (t.step == -9) throw new Fail("请先接受该学员的报名");
		if (t.step == 9) throw new Fail("该学员已经毕业");
		// Leaving stage 1 to 4 stamps that stage's end date. Leaving 0 records nothing.
		if (t.step >= 1) t.endDates[t.step] = now("yyyy-MM-dd");
		// For example step 2 becomes 3, which picks the third character of the stage names in the
		// news title. Step 4 becomes 9, which takes the graduation title instead.
		t.step = t.step == 4 ? 9 : t.step + 1;
		addNews(t.uid, "1", t.step == 9 ? "恭喜毕业" : "进入科目" + "一二三四".charAt(t.step - 1),
				c.name + "教练为你安排了下一步", null);
		return ok();
	}

	User trainee(User coach, String uid) {
		// A trainee must exist, be a student and have this coach; otherwise the request is
		// refused.
		User t = users.get((long) num(uid, -1));
		if (t == null || !t.stu || t.coach != coach.uid) throw new Fail("没有这个学员");
		return t;
	}

	static String sexName(User u) {
		return "1".equals(u.sex) ? "男" : "女";
	}

	// ---------------------------------------------------------------- helpers

	User byMobile(String mobile) {
		// A linear scan that returns the first user with this mobile; registration refuses
		// duplicates.
		for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
		return null;
	}

	/** The user whose mobile and password the request sends; refused otherwise. */
	User auth(Map<String, String> p) {
		User u = byMobile(p.getOrDefault("mobile", ""));
		if (u == null || !u.password.equals(p.get("password"))) throw new Fail("手机号或密码错误");
		return u;
	}

	/**
	 * On top of the password check, refuses a user of the other role.
	 */
	User auth(Map<String, String> p, boolean stu) {
		User u = auth(p);
		if (u.stu != stu) throw new Fail(stu ? "仅限学员使用" : "仅限教练使用");
		return u;
	}

	static <T> List<T> page(List<T> list, Map<String, String> p) {
		// start is at least 0. count defaults to 8 and is held to 1 to 100. With 10 items, start 8
		// and count 8 give items 8 and 9; a start past the end gives an empty list.
		int start = Math.max(0, num(p.get("start"), 0)), count = Math.max(1, Math.min(100, num(p.get("count"), 8)));
		// subList is a view of list, which is read at once while building the reply.
		return start >= list.size() ? new ArrayList<>() : list.subList(start, Math.min(list.size(), start + count));
	}

	static int num(String s, int def) {
		try {
			// A null string throws inside the try and so also yields the default.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	static Double dbl(String s) {
		try {
			return Double.valueOf(s.trim());
		} catch (Exception e) {
			return null;
		}
	}

	static String enc(String s) {
		// Form encoding, so a space becomes '+'; the app receives des fields in this form.
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	static String now(String pattern) {
		// The server's local time zone.
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		// Arguments alternate key and value. Keys must be Strings, and an odd count throws.
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static Map<String, Object> ok(Object... kv) {
		// success is put first, so it leads every reply object.
		Map<String, Object> m = obj("success", true);
		m.putAll(obj(kv));
		return m;
	}

	static Map<String, Object> fail(String msg) {
		return obj("success", false, "msg", msg);
	}

	// ---------------------------------------------------------------- JSON writer

	static String json(Object o) {
		StringBuilder sb = new StringBuilder();
		write(sb, o);
		return sb.toString();
	}

	/**
	 * Numbers and booleans are written bare. Map keys go through String.valueOf. Every other
	 * object is written as a quoted string of its toString.
	 */
	static void write(StringBuilder sb, Object o) {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else if (o instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				if (!first) sb.append(',');
				first = false;
				write(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (o instanceof Collection) {
			sb.append('[');
			boolean first = true;
			for (Object e : (Collection<?>) o) {
				if (!first) sb.append(',');
				first = false;
				write(sb, e);
			}
			sb.append(']');
		} else {
			String s = o.toString();
			sb.append('"');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				switch (c) {
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
					else sb.append(c);
				}
			}
			sb.append('"');
		}
	}
}
