/*
 * Value pair returned by session calls, holding the session information and the request result.
 * Equality and hashing compare both fields by value and treat null fields as equal only to null.
 * __write and __read move both fields through an Ice BasicStream in one fixed order, session
 * information first. The two methods must stay in step for a value written by one side to be read
 * back by the other.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class SessionResult implements Cloneable,
		java.io.Serializable
{
	public SessionInformation SessionInformationResponse;

	public Result RequestResult;

	public SessionResult()
	{
	}

	public SessionResult(SessionInformation SessionInformationResponse,
			Result RequestResult)
	{
		this.SessionInformationResponse = SessionInformationResponse;
		this.RequestResult = RequestResult;
	}

	/**
	 * Any non-SessionResult argument, including null, ends with r left null and the method
	 * returning false. Two fields are equal when they are the same reference (both null included)
	 * or when neither is null and equals holds.
	 */
	public boolean equals(java.lang.Object rhs)
	{
		if (this == rhs)
		{
			return true;
		}
		SessionResult r = null;
		try
		{
			r = (SessionResult) rhs;
		}
		catch (ClassCastException ex)
		{}

		if (r != null)
		{
			if (SessionInformationResponse != r.SessionInformationResponse)
			{
				if (SessionInformationResponse == null
						|| r.SessionInformationResponse == null
						|| !SessionInformationResponse
								.equals(r.SessionInformationResponse))
				{
					return false;
				}
			}
			if (RequestResult != r.RequestResult)
			{
				if (RequestResult == null || r.RequestResult == null
						|| !RequestResult.equals(r.RequestResult))
				{
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Each non-null field folds in as h = 5 * h + field hash; a null field is skipped. With hashes
	 * 3 and 7: h = 5*0+3 = 3, then 5*3+7 = 22; both null gives 0.
	 */
	public int hashCode()
	{
		int __h = 0;
		if (SessionInformationResponse != null)
		{
			__h = 5 * __h + SessionInformationResponse.hashCode();
		}
		if (RequestResult != null)
		{
			__h = 5 * __h + RequestResult.hashCode();
		}
		return __h;
	}

	/**
	 * Object.clone copies field references, so the clone shares its SessionInformation and Result
	 * instances with this object.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}

		return o;
	}

	/**
	 * Both fields must be non-null here, or the __write call on them throws NullPointerException.
	 */
	public void __write(IceInternal.BasicStream __os)
	{
		SessionInformationResponse.__write(__os);
		RequestResult.__write(__os);
	}

	/**
	 * Replaces both fields with fresh instances before filling them. The read order must match the
	 * order used by __write.
	 */
	public void __read(IceInternal.BasicStream __is)
	{
		SessionInformationResponse = new SessionInformation();
		SessionInformationResponse.__read(__is);
		RequestResult = new Result();
		RequestResult.__read(__is);
	}
}
