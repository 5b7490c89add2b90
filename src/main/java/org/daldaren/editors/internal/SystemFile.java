/*
 * Adapts a java.io.File, plus an IWorkspace supplied by the caller, to Eclipse's IFile interface
 * so that a plain disk file can be passed to code that expects a workspace resource. The members
 * that read the file are getName, getFileExtension, getFullPath, the two location URIs and
 * getContents, which opens a fresh FileInputStream on every call. Writing, copying, moving,
 * charset, history and session-property calls throw a CoreException. Most other queries return
 * null, false or zero. Both fields are assigned only in the constructor, so an instance's answers
 * change only as the file on disk changes.
 */
package org.daldaren.editors.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFileState;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * Read-only {@link IFile} view of a file in the local file system. Most
 * workspace operations are not supported.
 */
public class SystemFile implements IFile {

	/**
	 * Every file-backed answer is read from this field at call time and nothing is cached. A null
	 * value is not rejected anywhere, so it surfaces as a NullPointerException in the first method
	 * that dereferences it.
	 */
	private File file;
	/**
	 * Read only by getWorkspace, which returns it unchanged; no other method consults it.
	 */
	private IWorkspace workspace;


	/**
	 * Stores both references as given, without checks, so the caller decides whether the File is
	 * absolute or relative and whether the workspace may be null.
	 */
	public SystemFile(File file, IWorkspace ws) {
		this.file = file;
		this.workspace = ws;
	}

	public void accept(IResourceProxyVisitor visitor, int memberFlags)
			throws CoreException {
		// Unsupported operations throw a CoreException with ERROR severity under the
		// "org.daldaren.editors" plugin id.
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void accept(IResourceVisitor visitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void accept(IResourceVisitor visitor, int depth,
			boolean includePhantoms) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void accept(IResourceVisitor visitor, int depth, int memberFlags)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * This proxy-visitor overload does not throw like the other accept variants. It returns at
	 * once without calling the visitor, so a caller sees an empty traversal rather than an error.
	 */
	public void accept(IResourceProxyVisitor visitor, int depth, int memberFlags)
			throws CoreException {

	}

	public void clearHistory(IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void copy(IPath destination, boolean force, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void copy(IPath destination, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void copy(IProjectDescription description, boolean force,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void copy(IProjectDescription description, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public IMarker createMarker(String type) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * A null proxy comes back, so proxy-based callers must test for null before use.
	 */
	public IResourceProxy createProxy() {
		return null;
	}

	public void delete(boolean force, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void delete(int updateFlags, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void deleteMarkers(String type, boolean includeSubtypes, int depth)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * Reports false even when getContents can open the file, so a check of exists() does not
	 * predict whether reading will succeed.
	 */
	public boolean exists() {
		return false;
	}

	/**
	 * Null for any id, because no marker store is kept; getMarker below behaves the same way.
	 */
	public IMarker findMarker(long id) throws CoreException {
		return null;
	}

	/**
	 * Null rather than an empty array, so a caller that loops over the result must check for null
	 * first.
	 */
	public IMarker[] findMarkers(String type, boolean includeSubtypes, int depth)
			throws CoreException {
		return null;
	}

	/**
	 * Zero for every combination of type, subtype flag and depth; no marker lookup takes place.
	 */
	public int findMaxProblemSeverity(String type, boolean includeSubtypes,
			int depth) throws CoreException {
		return 0;
	}

	public String getFileExtension() {
		String name = file.getName();
		// Returns the extension without its leading dot. For example, "model.tar.gz" gives "gz",
		// "name." gives "" and ".profile" gives "profile". A name with no dot gives null.
		int index = name.lastIndexOf(".");
		if (index < 0)
			return null;
		return name.substring(index + 1);
	}

	/**
	 * Constant zero whatever the file's last-modified time, so comparing two stamps taken at
	 * different moments never shows a change; getModificationStamp does the same.
	 */
	public long getLocalTimeStamp() {
		return 0;
	}

	/**
	 * Null, while getLocationURI below does return the file's URI; code that needs the on-disk
	 * location has to use the URI form.
	 */
	public IPath getLocation() {
		return null;
	}

	/**
	 * File.toURI gives an absolute file: URI, resolving a relative path against the current
	 * directory and adding a trailing slash if the path names an existing directory.
	 */
	public URI getLocationURI() {
		return file.toURI();
	}

	public IMarker getMarker(long id) {
		return null;
	}

	public long getModificationStamp() {
		return 0;
	}

	/**
	 * No parent container and, below, no project or project-relative path, since the file sits
	 * outside any workspace structure.
	 */
	public IContainer getParent() {
		return null;
	}

	public String getPersistentProperty(QualifiedName key) throws CoreException {
		return null;
	}
	

	
	public IProject getProject() {
		return null;
	}

	public IPath getProjectRelativePath() {
		return null;
	}

	public IPath getRawLocation() {
		return null;
	}

	/**
	 * Identical to getLocationURI; no unresolved form is kept.
	 */
	public URI getRawLocationURI() {
		return file.toURI();
	}

	public ResourceAttributes getResourceAttributes() {
		return null;
	}

	public Object getSessionProperty(QualifiedName key) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * Fixed type constant, so callers that switch on getType treat this object as a file.
	 */
	public int getType() {
		return IResource.FILE;
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	/**
	 * False even for a readable file, so code that checks isAccessible before reading will skip
	 * this resource.
	 */
	public boolean isAccessible() {
		return false;
	}

	public boolean isDerived() {
		return false;
	}

	public boolean isLinked() {
		return false;
	}

	public boolean isLinked(int options) {
		return false;
	}

	public boolean isLocal(int depth) {
		return false;
	}

	public boolean isPhantom() {
		return false;
	}

	public boolean isSynchronized(int depth) {
		return false;
	}

	public boolean isTeamPrivateMember() {
		return false;
	}

	public void move(IPath destination, boolean force, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void move(IPath destination, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void move(IProjectDescription description, boolean force,
			boolean keepHistory, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void move(IProjectDescription description, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void refreshLocal(int depth, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void revertModificationStamp(long value) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setDerived(boolean isDerived) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setLocal(boolean flag, int depth, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public long setLocalTimeStamp(long value) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setPersistentProperty(QualifiedName key, String value)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * Ignores its argument, so isReadOnly keeps returning true after any call.
	 */
	public void setReadOnly(boolean readOnly) {
		
	}

	public void setResourceAttributes(ResourceAttributes attributes)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setSessionProperty(QualifiedName key, Object value)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setTeamPrivateMember(boolean isTeamPrivate) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void touch(IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * No adapters are offered for any requested class.
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * False even when rule is this same object; isConflicting below likewise reports no conflict
	 * with any rule, including itself.
	 */
	public boolean contains(ISchedulingRule rule) {
		return false;
	}

	public boolean isConflicting(ISchedulingRule rule) {
		return false;
	}

	public void appendContents(InputStream source, boolean force,
			boolean keepHistory, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void appendContents(InputStream source, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void create(InputStream source, boolean force,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void create(InputStream source, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void createLink(IPath localLocation, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void createLink(URI location, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void delete(boolean force, boolean keepHistory,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public String getCharset() throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public String getCharset(boolean checkImplicit) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public String getCharsetFor(Reader reader) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public IContentDescription getContentDescription() throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * Delegates with force false; the overload ignores the flag anyway, so both forms behave the
	 * same.
	 */
	public InputStream getContents() throws CoreException {
		return getContents(false);
	}

	/**
	 * Each call returns a new stream that the caller owns and must close.
	 */
	public InputStream getContents(boolean force) throws CoreException {
		try {
			return new FileInputStream(file);
		} catch (FileNotFoundException e) {
			// FileInputStream raises FileNotFoundException when the path is missing, names a
			// directory or cannot be opened for reading. The CoreException built here names only
			// the file and not its full path, and the original exception is not attached. For
			// example, a missing "notes.txt" gives the message "File notes.txt not found".
			throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "File " + getName() + " not found"));
		}
	}

	/**
	 * Always ENCODING_UNKNOWN, whatever the file's contents.
	 */
	public int getEncoding() throws CoreException {
		return ENCODING_UNKNOWN;
	}

	/**
	 * An absolute file-system path, not a workspace-relative one. getAbsolutePath resolves a
	 * relative File against the current directory, so "docs/a.txt" under /home/u becomes
	 * /home/u/docs/a.txt.
	 */
	public IPath getFullPath() {
		return new Path(file.getAbsolutePath());
	}

	public IFileState[] getHistory(IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * The last path component only, with any directories dropped; getFileExtension is computed
	 * from the same value.
	 */
	public String getName() {
		return file.getName();
	}

	/**
	 * Constant true, and no setter in this class changes it.
	 */
	public boolean isReadOnly() {
		return true;
	}

	public void move(IPath destination, boolean force, boolean keepHistory,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setCharset(String newCharset, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setCharset(String newCharset) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setContents(IFileState source, boolean force,
			boolean keepHistory, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setContents(IFileState source, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setContents(InputStream source, boolean force,
			boolean keepHistory, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	public void setContents(InputStream source, int updateFlags,
			IProgressMonitor monitor) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}

	/**
	 * Null rather than an empty map; getSessionProperties below does the same, while
	 * getSessionProperty with a key throws.
	 */
	public Map getPersistentProperties() throws CoreException {
		return null;
	}

	public Map getSessionProperties() throws CoreException {
		return null;
	}

	public boolean isDerived(int options) {
		return false;
	}

	public boolean isHidden() {
		return false;
	}

	/**
	 * A silent no-op, unlike most setters here, which throw; isHidden keeps returning false.
	 */
	public void setHidden(boolean isHidden) throws CoreException {
		
	}

	public boolean isHidden(int options) {
		return false;
	}

	public boolean isTeamPrivateMember(int options) {
		return false;
	}

	/**
	 * No path-variable manager is provided, so callers must handle null.
	 */
	public IPathVariableManager getPathVariableManager() {
		return null;
	}

	public boolean isVirtual() {
		return false;
	}

	/**
	 * Throws just as the one-argument setDerived does; the monitor is never used.
	 */
	public void setDerived(boolean isDerived, IProgressMonitor monitor)
			throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "org.daldaren.editors", "not supported"));
	}
}
