/*
 * Checks that SystemFile adapts a plain java.io.File: contents are read straight from disk, and
 * name, path, URIs and type are derived from the File. setContents, delete and getCharset are
 * expected to throw CoreException. Each test builds its files in a TemporaryFolder. The shared
 * assertRefused helper checks the thrown status's severity, plugin id and message.
 */
package org.daldaren.editors.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemFileTest {

	/**
	 * Lets lambdas and method references that throw the checked CoreException be passed to
	 * assertRefused, which Runnable would not allow.
	 */
	private interface Call {
		void run() throws CoreException;
	}

	/**
	 * JUnit creates a fresh directory before each test and deletes it afterwards, so names like
	 * notes.txt can be reused across tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The AssertionError from fail is not caught by the CoreException handler, so a call that
	 * returns normally fails the test.
	 */
	private static void assertRefused(String message, Call call) {
		try {
			call.run();
			fail("expected a CoreException: " + message);
		} catch (CoreException e) {
			IStatus status = e.getStatus();
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertEquals("org.daldaren.editors", status.getPlugin());
			assertEquals(message, status.getMessage());
		}
	}

	@Test
	public void contentsReadBackOrAreRefused() throws Exception {
		byte[] text = "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8);
		File file = folder.newFile("notes.txt");
		Files.write(file.toPath(), text);
		SystemFile systemFile = new SystemFile(file, null);
		try (InputStream in = systemFile.getContents()) {
			assertArrayEquals(text, in.readAllBytes());
		}
		// The force flag is expected to make no difference to the bytes returned.
		try (InputStream in = systemFile.getContents(true)) {
			assertArrayEquals(text, in.readAllBytes());
		}

		// A missing path and a directory get the same refusal, with a message built from the
		// file's name.
		SystemFile missing = new SystemFile(new File(folder.getRoot(), "missing.txt"), null);
		assertRefused("File missing.txt not found", missing::getContents);
		SystemFile directory = new SystemFile(folder.newFolder("dir"), null);
		assertRefused("File dir not found", directory::getContents);
	}

	@Test
	public void identityComesFromTheFile() throws Exception {
		File file = folder.newFile("notes.txt");
		SystemFile systemFile = new SystemFile(file, null);
		assertEquals("notes.txt", systemFile.getName());
		// The full path is the absolute filesystem path, not a workspace-relative one.
		assertEquals(new Path(file.getAbsolutePath()), systemFile.getFullPath());
		assertEquals(file.toURI(), systemFile.getLocationURI());
		assertEquals(file.toURI(), systemFile.getRawLocationURI());
		assertEquals(IResource.FILE, systemFile.getType());
	}

	@Test
	public void extensionFollowsTheLastPeriod() {
		// Only the text after the last period counts: "model.tar.gz" gives "gz", a trailing period
		// gives "", ".profile" gives "profile", and no period gives null.
		assertEquals("gz", new SystemFile(new File("model.tar.gz"), null).getFileExtension());
		assertEquals("", new SystemFile(new File("name."), null).getFileExtension());
		assertEquals("profile", new SystemFile(new File(".profile"), null).getFileExtension());
		assertNull(new SystemFile(new File("README"), null).getFileExtension());
	}

	@Test
	public void workspaceOperationsAreRefused() throws Exception {
		SystemFile systemFile = new SystemFile(folder.newFile("notes.txt"), null);
		assertRefused("not supported", () -> systemFile.setContents(InputStream.nullInputStream(), true, false, null));
		assertRefused("not supported", () -> systemFile.delete(true, null));
		assertRefused("not supported", systemFile::getCharset);
	}
}
