package uz.yt.pkix.old.jcajce.provider.digest.yt;

/**
 * The O'z DSt 1106:2009 "D-A" digest under its old name.
 */
@Deprecated
public class OZDST1106Digest extends uz.yt.pkix.jcajce.provider.digest.yt.OZDST1106Digest
{
	public OZDST1106Digest()
	{
		super("OZDST_1106_2009", "D-A");
	}
}
